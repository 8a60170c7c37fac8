/*
 * Holds one default ConfigBuilder, made with 0 and set up by ConfigInitializer(0).
 */
package unnamed

object DefaultConfigHolder3 {
    val DEFAULT_CONFIG: ConfigBuilder = ConfigBuilder(0).also(ConfigInitializer(0))
}
