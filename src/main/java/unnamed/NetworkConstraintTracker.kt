/*
 * Turns default-network callbacks into a flow of ConstraintsSatisfied and ConstraintsNotSatisfied
 * events. isConstrained decides whether a WorkSpec needs this tracking at all. track builds a
 * callbackFlow whose callback pushes events into the channel without suspending, and the callback
 * stays registered until the collector cancels.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.os.Build
import android.os.Build.VERSION

/**
 * [ConstraintController] tracking the network constraints of a [WorkSpec]
 * through the [ConnectivityManager].
 */
class NetworkConstraintTracker(
    private val connectivityManager: ConnectivityManager,
) : ConstraintController {
    /**
     * Either an explicit network request or any network type other than NOT_REQUIRED is enough to
     * count as constrained.
     */
    override fun isConstrained(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkRequest != null ||
                workSpec.constraints.requiredNetworkType != NetworkType.NOT_REQUIRED

    /**
     * A flow reporting whether the network constraints are satisfied.
     */
    override fun track(constraints: Constraints): ConstraintFlow<ConstraintListener> =
        callbackFlow<ConstraintListener> {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Satisfied is sent here only on M and above, and only when the network has
                    // both INTERNET and VALIDATED. Otherwise nothing is sent, and the last state
                    // stands until another callback fires.
                    if (VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            val capabilities =
                                connectivityManager.getNetworkCapabilities(network)

                            val networkCapabilitiesSupported = capabilities != null &&
                                    capabilities.hasCapability(NET_CAPABILITY_INTERNET) &&
                                    capabilities.hasCapability(NET_CAPABILITY_VALIDATED)

                            if (networkCapabilitiesSupported) {
                                channel.trySend(ConstraintsSatisfied)
                                return
                            }
                        }
                    }
                }

                // Losing the default network and never getting one both report not satisfied.
                override fun onLost(network: Network) {
                    channel.trySend(ConstraintsNotSatisfied)
                }

                override fun onUnavailable() {
                    channel.trySend(ConstraintsNotSatisfied)
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    // Unlike onAvailable, this ignores INTERNET. On M and above VALIDATED alone
                    // decides, and below M every capability change counts as satisfied.
                    val networkCapabilitiesSupported = if (
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ) {
                        networkCapabilities.hasCapability(NET_CAPABILITY_VALIDATED)
                    } else {
                        true
                    }

                    val constraintEvent = when {
                        networkCapabilitiesSupported -> ConstraintsSatisfied
                        else -> ConstraintsNotSatisfied
                    }

                    channel.trySend(constraintEvent)
                }
            }

            // Below N no callback is registered, so the flow stays silent until it
            // is cancelled.
            var registered = false
            if (VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // A RuntimeException from registration closes the flow with that exception as its
                // cause, and registered stays false.
                try {
                    connectivityManager.registerDefaultNetworkCallback(callback)
                    registered = true
                } catch (
                    e: RuntimeException,
                ) {
                    channel.close(cause = e)
                }
            }

            // The guard keeps awaitClose from removing a callback that was never added.
            awaitClose {
                if (registered) connectivityManager.unregisterNetworkCallback(callback)
            }
        }
}
