/*
 * Chooses a lazy holder by the mode's ordinal: 0 gives Lazy2, 1 a SafeLazy, 2 an UnsafeLazy. The
 * last two start with the UninitializedValue marker as their value. createSafe always builds
 * Lazy2.
 */
package unnamed

object LazyFactory2 {
    @JvmStatic
    fun <T> createLazy(mode: LazyMode, initializer: () -> T): LazyValue<T> {
        val ordinal = mode.ordinal
        if (ordinal == 0) {
            return Lazy2(initializer)
        }
        if (ordinal == 1) {
            val lazy = SafeLazy<T>(0)
            lazy.initializer = initializer
            lazy.value = UninitializedValue.instance
            return lazy
        }
        if (ordinal == 2) {
            val lazy = UnsafeLazy<T>()
            lazy.initializer = initializer
            lazy.value = UninitializedValue.instance
            return lazy
        }
        // Any other ordinal ends in an exception.
        Unreachable.noWhenBranch()
        throw IllegalStateException()
    }

    @JvmStatic
    fun <T> createSafe(function: () -> T): Lazy2<T> {
        return Lazy2(function)
    }
}
