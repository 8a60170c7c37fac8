/*
 * Backs a serializer with a LinkedHashSet. a creates an empty set, i adds each decoded element in
 * arrival order, and h returns the set itself as the result.
 */
package unnamed

public final class LinkedHashSetSerializer2<E>(
    elementSerializer: my3
) : du0(elementSerializer) {

    override val descriptor: ot6 = y64(elementSerializer.descriptor)

    override fun a(): Any = LinkedHashSet<E>()

    override fun b(builder: Any?): Int = (builder as LinkedHashSet<*>).size

    override fun g(collection: Any?): Any = throw NullPointerException()

    override fun h(collection: Any?): Any = collection as LinkedHashSet<*>

    /**
     * The index is ignored. A duplicate element is dropped by the set, so the size from b can be
     * lower than the number of elements added.
     */
    @Suppress("UNCHECKED_CAST")
    override fun i(index: Int, builder: Any?, element: Any?) {
        (builder as LinkedHashSet<Any?>).add(element)
    }
}
