package unnamed

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkRequest

/**
 * The setup every background job of the app shares: each one talks to the server, so it waits for
 * a network connection.
 */
fun <B : WorkRequest.Builder<B, *>> B.defaultSetup(): B =
    setConstraints(
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    )

/** The same setup, in the call form that PushTokenUpdater uses. */
object WorkBuilderUtils {
    fun <B : WorkRequest.Builder<B, *>> applyDefaults(builder: B): B = builder.defaultSetup()
}
