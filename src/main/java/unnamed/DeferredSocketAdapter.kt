/*
 * Puts off building the real SocketAdapter until the factory matches a socket, then keeps that one
 * adapter for all later calls. Both TLS configuration and protocol lookup go through
 * getOrCreateAdapter. Until something matches, configuration does nothing and the lookup returns
 * null.
 */
package unnamed

import javax.net.ssl.SSLSocket

class DeferredSocketAdapter(
    private val socketAdapterFactory: SocketAdapterFactory,
) : SocketAdapter {

    private var cachedSocketAdapter: SocketAdapter? = null

    override fun isSupported(): Boolean = true

    /**
     * Synchronized so that concurrent first calls create at most one adapter. Once it is set,
     * later sockets reuse it without being matched again.
     */
    @Synchronized
    private fun getOrCreateAdapter(sslSocket: SSLSocket): SocketAdapter? {
        if ((cachedSocketAdapter == null) && socketAdapterFactory.matchesSocket(sslSocket)) {
            this.cachedSocketAdapter = socketAdapterFactory.create(sslSocket)
        }
        return this.cachedSocketAdapter
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return socketAdapterFactory.matchesSocket(sslSocket)
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        getOrCreateAdapter(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return getOrCreateAdapter(sslSocket)?.getSelectedProtocol(sslSocket)
    }

    interface SocketAdapterFactory {

        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun create(sslSocket: SSLSocket): SocketAdapter
    }
}
