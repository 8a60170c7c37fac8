package unnamed

import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Contract for configuring TLS extensions on an SSL socket for a hostname and protocol list,
 * reading back the selected protocol, and checking whether a socket is handled.
 */
interface TlsExtensionsSupport {
    val isSupported: Boolean
    @Throws(IOException::class)
    fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>)
    fun getSelectedProtocol(socket: SSLSocket): String?
    fun matchesSocket(socket: SSLSocket): Boolean
}
