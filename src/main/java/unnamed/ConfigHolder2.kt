/*
 * Holds one shared ConfigBuilder, created with 0 and then passed a RegistrationInitializer.
 */
package unnamed

object ConfigHolder2 {
    @JvmField
    val defaultConfig: ConfigBuilder

    init {
        defaultConfig = ConfigBuilder(0)
            .apply(RegistrationInitializer())
    }
}
