/*
 * Applies precomputed trigger actions inside a transaction. The array position is the table index
 * passed to the tracker, so ADD installs that table's trigger, REMOVE drops it, and NO_OP leaves
 * it unchanged.
 */
package unnamed

import unnamed.TableTrackingState.TriggerAction

class SyncTriggersActionCoroutine(private val actions: Array<TriggerAction>, private val tracker: TriggerTracker, private val scope: RoomTransaction) {

    suspend operator fun invoke(transactionScope: TransactionScope) {
        actions.forEachIndexed { index, action ->
            when (action) {
                TriggerAction.ADD -> tracker.addTrigger(scope, index)
                TriggerAction.REMOVE -> tracker.removeTrigger(scope, index)
                TriggerAction.NO_OP -> { // do nothing
                }
            }
        }
    }
}
