package unnamed

/**
 * How the app sets up the SolleBex banner library: [verbose] turns on its debug log.
 */
data class SolleBexConfig(val verbose: Boolean)
