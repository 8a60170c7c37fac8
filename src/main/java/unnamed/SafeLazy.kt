package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * The initializer may run on several threads at once, but only the first stored result is kept and
 * every caller gets that one.
 */
class SafeLazy<out T>(@Volatile private var initializer: (() -> T)?) : LazyValue<T>,
    Serializable {

    // Looked up by name in valueUpdater
    @Volatile
    private var b: Any? = UninitializedValue

    companion object {
        private val valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SafeLazy::class.java, Any::class.java, "b")
    }

    override val value: T
        get() {
            val current = b
            if (current !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return current as T
            }

            val initializerValue = initializer
            // if we see null in initializer here, it means that the value is already set by another thread
            if (initializerValue != null) {
                val newValue = initializerValue()
                // Ends on the first pass: a failed compareAndSet means b already holds a value,
                // and b is never reset.
                while (true) {
                    if (valueUpdater.compareAndSet(this, UninitializedValue, newValue)) {
                        // Cleared only after the value is stored, so a thread that sees null can
                        // read b directly.
                        initializer = null
                        return newValue
                    }
                    val anotherValue = valueUpdater.get(this)

                    // some other thread set the value -- try to use it.
                    if (anotherValue !== UninitializedValue) {
                        @Suppress("UNCHECKED_CAST")
                        return anotherValue as T
                    }
                }
            }

            @Suppress("UNCHECKED_CAST")
            return b as T
        }

    /**
     * Checks b first so toString never runs the initializer.
     */
    override fun toString(): String =
        if (b !== UninitializedValue) value.toString() else "Lazy value not initialized yet."
}
