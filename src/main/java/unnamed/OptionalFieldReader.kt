package unnamed

private class OptionalFieldReader(descriptor: SerialDescriptor) {
    private var readResult = false

    private val reader = BitMask(descriptor, ::readIfAbsent)

    // Records whether the element at index is required but nullable.
    private fun readIfAbsent(descriptor: SerialDescriptor, index: Int): Boolean =
        (!descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable).also {
            // Keeps only the most recent check's outcome; each call overwrites it.
            readResult = it
        }
}
