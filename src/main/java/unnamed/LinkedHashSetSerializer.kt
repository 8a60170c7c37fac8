/*
 * Serializer for LinkedHashSet collections that reuses CollectionSerializerBase with the given
 * element serializer.
 */
package unnamed

internal class LinkedHashSetSerializer<E>(elementSerializer: ElementSerializer<E>) :
    CollectionSerializerBase<E, LinkedHashSet<E>, LinkedHashSet<E>>(elementSerializer) {
    /**
     * Reports the fully qualified Kotlin type name for this collection kind.
     */
    override fun typeName(): String = "kotlin.collections.LinkedHashSet"
}
