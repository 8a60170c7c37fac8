/*
 * Holds one DefaultConfig, built once, with AdHeader1(2) applied to it.
 */
package unnamed

object DefaultConfigHolder2 {
    @JvmField
    val defaultConfig: DefaultConfig =
        DefaultConfig(0).apply {
            AdHeader1(2).invoke(this)
        }
}
