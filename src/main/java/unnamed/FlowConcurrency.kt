package unnamed

/**
 * Default concurrency for flow operators, read from the
 * "kotlinx.coroutines.flow.defaultConcurrency" system property.
 */
object FlowConcurrency {

    /**
     * Defaults to 16. The property is limited to 1..Int.MAX_VALUE, so toInt never overflows.
     */
    val defaultConcurrency: Int =
        SystemProps.readLong(16L, 1L, 2147483647L, "kotlinx.coroutines.flow.defaultConcurrency").toInt()
}
