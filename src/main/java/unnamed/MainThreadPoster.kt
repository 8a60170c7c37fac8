/*
 * Delivers lifecycle events to an i64 through main-looper tasks posted at the front of the queue.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle

class MainThreadPoster(source: l64) {

    private val delegate = i64(source)
    private val handler = Handler(Looper.getMainLooper())
    private var pendingTask: OnceRunnable? = null

    fun post(event: Lifecycle.Event) {
        // Runs any earlier task that is still pending now, so events keep their order. Its queued
        // copy later sees executed set and does nothing.
        pendingTask?.run()

        val task = OnceRunnable(delegate, event)
        pendingTask = task
        handler.postAtFrontOfQueue(task)
    }

    private class OnceRunnable(
        private val target: i64,
        private val event: Lifecycle.Event,
    ) : Runnable {
        private var executed = false

        override fun run() {
            if (!executed) {
                target.f(event)
                executed = true
            }
        }
    }
}
