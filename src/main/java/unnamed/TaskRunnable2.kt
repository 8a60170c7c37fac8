/*
 * A Runnable that picks its action from a numeric task id. Id 0 reports a selector-launch failure
 * to a credential controller's callback, and any other id passes the target to
 * LoadOperationState.a.
 */
package unnamed

import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController

import com.unity3d.services.ads.operation.load.LoadOperationState

class TaskRunnable2(target: Any, taskId: Int) : Runnable {
    @JvmField
    val taskId: Int = taskId

    @JvmField
    val target: Any = target

    // The task id selects which action runs on the target.
    override fun run() {
        val taskId = this.taskId
        val target = this.target
        when (taskId) {
            // The target must be a CreatePublicKeyCredentialController here, otherwise the cast
            // throws ClassCastException.
            0 -> {
                (target as CreatePublicKeyCredentialController).callback.onFailure(
                    UnknownCredentialException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.")
                )
                return
            }
            else -> {
                // Every non-zero id, for example 1 or 7, assumes the target is a
                // LoadOperationState.
                LoadOperationState.a(target as LoadOperationState)
                return
            }
        }
    }
}
