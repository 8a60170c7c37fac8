package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** A value that is acted on once, however many collectors see it. */
class OneTimeEvent<T>(private val content: T) {
    private val handled = AtomicBoolean(false)

    /** The value the first time it is asked for, then null. */
    fun getContentIfNotHandled(): T? = if (handled.compareAndSet(false, true)) content else null

    fun peekContent(): T = content
}
