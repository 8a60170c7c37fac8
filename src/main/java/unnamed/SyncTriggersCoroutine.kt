package unnamed

import kotlin.concurrent.withLock
import unnamed.TableTrackingState.TriggerAction

class SyncTriggersCoroutine(val tracker: TriggerTracker) {

    suspend operator fun invoke(scope: RoomTransaction) {
        // Does nothing inside an open transaction, because syncing opens its own immediate
        // transaction.
        if (scope.inTransaction()) {
            return
        }

        tracker.syncTriggers(scope)
    }

    /**
     * Recomputes which tables need their triggers added or removed and, if anything changed,
     * applies those actions in an immediate transaction while holding the sync lock.
     */
    private suspend fun TriggerTracker.syncTriggers(db: RoomTransaction) {
        state.syncTriggersLock.withLock {
            state.running = true
            // Actions are computed under stateLock, but database work runs after it is released.
            // Only syncTriggersLock is held during that work.
            val actions: Array<TriggerAction>? = state.stateLock.withLock {
                if (!state.pending) {
                    return@withLock null
                }
                state.pending = false
                var hasChanges = false
                val actions = Array(state.counts.size) { tableId ->
                    val currentlyTracked = state.counts[tableId] > 0L
                    if (currentlyTracked != state.triggerEnabled[tableId]) {
                        state.triggerEnabled[tableId] = currentlyTracked
                        hasChanges = true
                        if (currentlyTracked) TriggerAction.ADD else TriggerAction.REMOVE
                    } else {
                        TriggerAction.NO_OP
                    }
                }
                // Return the actions if at least one table changed, or null otherwise
                if (hasChanges) actions else null
            }

            // The running flag is cleared even if the transaction throws.
            try {
                // Only run the triggers if there was an enable/disable action.
                if (!actions.isNullOrEmpty()) {
                    db.withTransaction(RoomTransaction.Mode.IMMEDIATE) { transactionScope ->
                        SyncTriggersActionCoroutine(actions, this@syncTriggers, db).invoke(transactionScope)
                    }
                }
            } finally {
                state.running = false
            }
        }
    }
}
