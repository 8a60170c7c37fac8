package unnamed

/** Contains internal constant values. */
object InputMergerConstants {
    /**
     * Exposed to Java as a plain static field, without a getter.
     */
    @JvmField
    val TAG: String = Logger3.createTag("InputMerger")
}
