package unnamed

import android.net.NetworkRequest
import android.util.Log

/**
 * A factory to create network requests with given capabilities and transports.
 */
object NetworkRequestFactory {

    @JvmStatic
    fun buildRequest(capabilities: IntArray, transports: IntArray): NetworkRequestCompat {
        val builder = NetworkRequest.Builder()

        for (capability in capabilities) {
            // A capability the platform rejects is logged as a warning and skipped, not thrown.
            try {
                builder.addCapability(capability)
            } catch (e: IllegalArgumentException) {
                val logger = Logger3.get()
                if ((logger as Logger3.LogcatLogger).minLevel <= Log.WARN) {
                    Log.w(NetworkRequestCompat.TAG, "Ignoring adding capability '$capability'", e)
                }
            }
        }

        // NetworkRequest.Builder starts with default capabilities; each of these three that the
        // caller did not pass is removed.
        for (i in 0 until 3) {
            val defaultCapability = DefaultNetworkCapabilities.capabilities[i]
            val capabilitiesContainDefault = capabilities.any { defaultCapability == it }

            if (!capabilitiesContainDefault) {
                try {
                    builder.removeCapability(defaultCapability)
                } catch (e: IllegalArgumentException) {
                    val logger = Logger3.get()
                    if ((logger as Logger3.LogcatLogger).minLevel <= Log.WARN) {
                        Log.w(NetworkRequestCompat.TAG, "Ignoring removing default capability '$defaultCapability'", e)
                    }
                }
            }
        }

        // Unlike capabilities, errors from adding transports are not caught here.
        for (transport in transports) {
            builder.addTransportType(transport)
        }

        return NetworkRequestCompat(builder.build())
    }
}
