package unnamed

/**
 * A comparator that orders _comparable_ objects using their natural order, that is, the order
 * specified by their [Comparable.compareTo] function.
 */
internal object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    /**
     * Returns the shared ReverseOrder object rather than wrapping this comparator.
     */
    override fun reversed() = ReverseOrder
}
