package unnamed

/**
 * Factory for [ViewStateHolder] instances filled with the default state and config.
 */
object ConfigFactory {

    /**
     * Creates a new holder with the default state and the standard config.
     */
    @JvmStatic
    fun createDefaultConfig(): ViewStateHolder {
        // ConfigInit must run before ConfigValues is read. The second call must be harmless.
        ConfigInit.ensureInitialized()

        val lenientConfig = ConfigValues.Options.Standard

        ConfigInit.ensureInitialized()

        // Each call returns a new holder.
        return ViewStateHolder().apply {
            state = ConfigValues.Stage.DEFAULT
            config = lenientConfig
        }
    }
}
