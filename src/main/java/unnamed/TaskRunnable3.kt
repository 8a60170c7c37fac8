/*
 * Runs one of two deferred actions chosen by kind. Kind 0 hands a CreatePasswordRequest to the
 * controller's callback; any other value passes a LevelPlayAdInfo to Xa.u with target as the
 * owner.
 */
package unnamed

import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import com.ironsource.Xa
import com.unity3d.mediation.LevelPlayAdInfo

class TaskRunnable3 : Runnable {
    val kind: Int
    val target: Any?
    val payload: Any?

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    override fun run() {
        // target and payload must match the types kind selects, or the casts throw
        // ClassCastException when run.
        when (kind) {
            0 -> {
                val result = payload as CreatePasswordRequest
                val receiver = target as CreatePasswordCredentialController
                receiver.callback.onResult(result)
            }
            else -> {
                val adInfo = payload as LevelPlayAdInfo
                val owner = target as Xa
                Xa.u(owner, adInfo)
            }
        }
    }
}
