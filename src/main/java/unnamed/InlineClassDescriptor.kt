package unnamed

/**
 * Descriptor for an inline value class with a single element.
 *
 * Two such descriptors are equal when their serial names, type parameters
 * and the names and kinds of all their elements are equal.
 */
class InlineClassDescriptor(
    serialName: String,
    generatedSerializer: GeneratedSerializer
) : SerialDescriptorBase(serialName, generatedSerializer, 1) {
    /**
     * Always true, so any InlineClassDescriptor compared in equals reports itself as inline.
     */
    override val isInline: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return when {
            other !is InlineClassDescriptor -> false
            serialName != other.serialName -> false
            !other.isInline -> false
            !other.typeParameters.contentEquals(typeParameters) -> false
            else -> {
                val otherElementsCount = other.elementCount
                val elementsCount = elementCount
                // The counts are compared first so that the loop can index both descriptors up to
                // elementsCount.
                if (elementsCount != otherElementsCount) false
                else {
                    for (i in 0 until elementsCount) {
                        // Elements match by serial name and kind only; nested element descriptors
                        // are not compared further.
                        if (elementDescriptor(i).serialName != other.elementDescriptor(i).serialName ||
                            elementDescriptor(i).kind != other.elementDescriptor(i).kind) return false
                    }
                    true
                }
            }
        }
    }

    override fun hashCode(): Int {
        // The hash is just the base hash times 31, e.g. 5 gives 155; element names and kinds are
        // not mixed in.
        var result = super.hashCode()
        result = 31 * result
        return result
    }
}
