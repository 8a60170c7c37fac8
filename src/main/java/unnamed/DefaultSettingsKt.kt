/*
 * One builder, created with 0 and filled once by the default initializer.
 */
package unnamed

internal val DEFAULTS: ConfigBuilder = ConfigBuilder(0).also { DefaultConfigInitializer().invoke(it) }
