/*
 * Declares an interface for getting and clearing credentials plus a device-availability check;
 * both requests take an optional CancellationSignal, an Executor and a ResultCallback7 typed by
 * response and exception.
 */
package unnamed

import android.content.Context
import android.os.CancellationSignal
import java.util.concurrent.Executor

interface CredentialProvider {
    fun onGetCredential(
        context: Context,
        request: CredentialOptionList,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: ResultCallback7<GetCredentialResponse, GetCredentialException>
    )

    fun onClearCredential(
        request: ClearCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: ResultCallback7<Void?, ClearCredentialException>
    )

    fun isAvailableOnDevice(): Boolean
}
