/*
 * Serialization builder that collects decoded elements into a HashSet and returns that same set as
 * the finished collection.
 */
package unnamed

internal class HashSetBuilder<E>(
    primitiveSerializer: MutableFlowHolder
) : CollectionBuilder<E, HashSet<E>>(primitiveSerializer) {

    override val descriptor: ResultWrapper = q43(primitiveSerializer.descriptor)

    override fun createBuilder(): HashSet<E> = HashSet()

    override fun builderSize(builder: HashSet<E>): Int = builder.size

    override fun toBuilder(collection: HashSet<E>): HashSet<E> = throw NullPointerException()

    /**
     * No copy is made; the builder set itself is the result.
     */
    override fun toCollection(builder: HashSet<E>): HashSet<E> = builder

    /**
     * The index is ignored, and duplicate elements collapse into one entry.
     */
    override fun addElement(index: Int, builder: HashSet<E>, element: E) {
        builder.add(element)
    }

}
