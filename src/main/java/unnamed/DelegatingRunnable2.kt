/*
 * Runs one of two deferred calls chosen by kind: 0 passes target as B2 and argument as a Map to
 * B2.R, and any other kind hands argument, cast to td1, to the
 * CreatePasswordCredentialController's callback a; wrong types fail with ClassCastException.
 */
package unnamed

import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import com.ironsource.B2

class DelegatingRunnable2(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val argument: Any) :
        Runnable {
    override fun run() {
        when (this.kind) {
            0 -> B2.R(this.target as B2, this.argument as Map<*, *>)
            else -> {
                val controller = this.target as CreatePasswordCredentialController
                val error = this.argument as td1
                controller.callback.a(error)
            }
        }
    }
}
