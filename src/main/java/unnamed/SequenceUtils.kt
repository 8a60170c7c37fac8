package unnamed

object SequenceUtils {
    /**
     * Creates a sequence from an iterator.
     */
    fun <T> iteratorToSequence(iterator: Iterator<T>): Sequence<T> = SingleUseSequence(IteratorSequence(iterator))

    /**
     * Wraps the sequence into a flat-mapping sequence, reusing the source and transform of a mapped sequence.
     */
    fun <T> toConstrainedSequence(sequence: Sequence<T>): Sequence<T> {
        val rewrappedIterator = InnerIteratorFunction()
        // A mapped sequence is unwrapped so that its source and transform feed the flat-mapping
        // directly.
        return if (sequence is MappedSequence<*, *>) {
            FlatMappingSequence<Any?, Any?, T>(
                (sequence as MappedSequence<Any?, Any?>).source,
                (sequence as MappedSequence<Any?, Any?>).transform,
                rewrappedIterator
            )
        } else {
            FlatMappingSequence<Any?, T, T>(sequence, PassThroughFunction(1), rewrappedIterator)
        }
    }

    /**
     * Creates a potentially infinite sequence that invokes the block for each element.
     */
    fun <T> sequenceFromSupplier(supplier: () -> T): Sequence<T> =
        SingleUseSequence(GeneratedSequence(supplier, SupplierAdapter(supplier, 1)))

    /**
     * Creates a potentially infinite sequence that starts with the seed value and applies the given function to get each next element.
     */
    fun <T : Any> generateSeededSequence(seed: T?, nextFunction: (T) -> T?): Sequence<T> {
        // A null seed gives an empty sequence, and nextFunction is never called.
        return if (seed == null) {
            EmptySequence
        } else {
            GeneratedSequence(ConstantSupplier(seed, 1), nextFunction)
        }
    }

}
