/*
 * Provides an optional flag; NullFlagProvider always reports null, meaning no value.
 */
package unnamed

interface NullableFlagProvider {
    val flag: Boolean?

    object NullFlagProvider : NullableFlagProvider {
        override val flag: Boolean?
            get() = null
    }
}
