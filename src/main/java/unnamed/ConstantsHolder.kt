/*
 * Builds one ConfigBuilder with ConfigInitializer applied, on first access.
 */
package unnamed

object ConstantsHolder {

    val defaultConfig = ConfigBuilder().apply(ConfigInitializer())
}
