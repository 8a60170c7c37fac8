package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

/**
 * Ensuring that only one operation is executed at a time
 */
class OnceGuard : AbstractGuard<Wrapper<*>>() {
    /**
     * Null means the guard is free, and NONE means it is held.
     */
    val state = AtomicReference<Any?>(null)

    override fun tryAcquire(wrapper: Wrapper<*>): Boolean {
        // While held, an acquire fails at once instead of waiting.
        return state.compareAndSet(null, NONE)
    }

    override fun release(wrapper: Wrapper<*>): Array<Continuation<Unit>?> {
        state.set(null)
        return EMPTY_RESUMES
    }
}
