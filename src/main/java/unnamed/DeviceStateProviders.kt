package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.telephony.TelephonyManager

/** The SIM the device holds now (its operator code), or null without one. */
class SimProvider(private val context: Context) {
    fun current(): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.simOperator
            ?.takeIf { it.isNotEmpty() }
}

/** The network the device is connected through now, or null when offline. */
class NetworkProvider(private val context: Context) {
    fun current(): Network? =
        context.getSystemService(ConnectivityManager::class.java)?.activeNetwork
}

/** Finds the user's location again when a region rule asks for it. */
fun interface FallbackResolver {
    suspend fun resolve()
}
