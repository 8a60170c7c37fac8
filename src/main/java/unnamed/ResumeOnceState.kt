/*
 * Extends CompletionState with an int flag that is changed only by atomic updates through one
 * shared field updater, starting at 0.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class ResumeOnceState(flag: Boolean, cause: Throwable?) : CompletionState(flag, cause) {

        // Updated only through RESUMED_UPDATER, which finds it by name
        @Volatile
        private var `_resumed$volatile`: Int = 0

        companion object {

            @JvmField
            val RESUMED_UPDATER: AtomicIntegerFieldUpdater<ResumeOnceState> =
                AtomicIntegerFieldUpdater.newUpdater(
                    ResumeOnceState::class.java,
                    "_resumed\$volatile"
                )
        }
    }
