package unnamed

import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.URI

/**
 * Selects routes to connect to an origin server.
 */
class RouteSelector(
    private val address: Address,
    private val routeDatabase: TagHolder,
    private val call: RealCall,
    private val fastFallback: Boolean
) {
    private var inetSocketAddresses = emptyList<InetSocketAddress>()

    private val postponedRoutes = mutableListOf<Any?>()

    /* State for negotiating the next proxy to use. */
    private var proxies: List<Proxy> = emptyList()

    /* State for negotiating the next proxy to use. */
    private var nextProxyIndex: Int = 0

    /**
     * Proxies are resolved once, at construction.
     */
    init {
        val url = address.url
        resetNextProxy(url.uri(), address.proxySelector)
    }

    /** Returns true if there's another route to attempt. */
    operator fun hasNext(): Boolean = nextProxyIndex < proxies.size || postponedRoutes.isNotEmpty()

    /**
     * Resets the index so the next attempt starts from the first proxy in the new list.
     */
    private fun resetNextProxy(uri: URI, proxySelector: ProxySelector) {
        fun selectProxies(): List<Proxy> {
            val proxiesOrNull = proxySelector.select(uri)

            // A null or empty result from the selector falls back to a direct connection, so
            // proxies is never empty.
            return if (!proxiesOrNull.isNullOrEmpty()) {
                proxiesOrNull.toList()
            } else {
                listOf(Proxy.NO_PROXY)
            }
        }

        // Without a host, the selector is skipped and the connection is made directly.
        proxies = if (uri.host == null) {
            listOf(Proxy.NO_PROXY)
        } else {
            selectProxies()
        }

        nextProxyIndex = 0
    }

    class Selection(val routes: ArrayList<Any?>) {
        private var index: Int = 0

    }
}
