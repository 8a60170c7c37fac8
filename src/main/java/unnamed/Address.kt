/*
 * Describes one connection target: an http or https URL built from host and port, plus the DNS,
 * socket, TLS, proxy and protocol settings used to reach it. The protocol and connection-spec
 * lists are passed through BundleTool.toImmutableList before being stored. isEquivalentTo compares
 * the settings and only the port of the URL. equals adds a full URL comparison on top of that, and
 * hashCode mixes the URL hash with the same settings.
 */
package unnamed

import java.net.ProxySelector
import javax.net.SocketFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory

class Address(
    host: String,
    port: Int,
    dns: Dns,
    socketFactory: SocketFactory,
    sslSocketFactory: SSLSocketFactory?,
    hostnameVerifier: HostnameVerifier?,
    certificatePinner: CategorySet?,
    proxyAuthenticator: ProxyAuthenticator,
    protocols: List<Protocol>,
    connectionSpecs: List<ConnectionSpec>,
    proxySelector: ProxySelector,
) {
    val url: HttpUrl
        get() = _url

    private val _url: HttpUrl

    val dns: Dns
    val socketFactory: SocketFactory
    val sslSocketFactory: SSLSocketFactory?
    val hostnameVerifier: HostnameVerifier?
    val certificatePinner: CategorySet?
    val proxyAuthenticator: ProxyAuthenticator
    val protocols: List<Protocol>
    val connectionSpecs: List<ConnectionSpec>
    val proxySelector: ProxySelector

    init {
        val builder = HttpUrl.Builder()
        // The scheme comes only from sslSocketFactory. A non-null factory gives "https" and null
        // gives "http", so a port such as 443 alone does not select TLS.
        builder.scheme(if (sslSocketFactory != null) "https" else "http")
        builder.host(host)
        builder.port(port)
        _url = builder.build()

        this.dns = dns
        this.socketFactory = socketFactory
        this.sslSocketFactory = sslSocketFactory
        this.hostnameVerifier = hostnameVerifier
        this.certificatePinner = certificatePinner
        this.proxyAuthenticator = proxyAuthenticator
        this.protocols = BundleTool.toImmutableList(protocols)
        this.connectionSpecs = BundleTool.toImmutableList(connectionSpecs)
        this.proxySelector = proxySelector
    }

    /**
     * Host and scheme are not compared here, so two targets on different hosts but the same port
     * and settings count as equivalent. equals brings the host in through url.
     */
    fun isEquivalentTo(address: Address): Boolean {
        return this.dns == address.dns &&
                this.proxyAuthenticator == address.proxyAuthenticator &&
                this.protocols == address.protocols &&
                this.connectionSpecs == address.connectionSpecs &&
                this.proxySelector == address.proxySelector &&
                this.sslSocketFactory == address.sslSocketFactory &&
                this.hostnameVerifier == address.hostnameVerifier &&
                this.certificatePinner == address.certificatePinner &&
                this.url.port == address.url.port
    }

    override fun equals(other: Any?): Boolean {
        return other is Address
                && this.url == other.url
                && this.isEquivalentTo(other)
    }

    /**
     * Starts at 17 and multiplies by 31 between fields. The proxy selector step uses 961 to skip
     * one factor. Null TLS-related fields add 0, so a plain-http address still hashes without
     * error.
     */
    override fun hashCode(): Int {
        var result = 17
        result = HashUtils.combine(result * 31, 31, this.url.hash)
        result = (this.dns.hashCode() + result) * 31
        result = ListHashUtils.combine(
            ListHashUtils.combine((this.proxyAuthenticator.hashCode() + result) * 31, 31, this.protocols),
            31,
            this.connectionSpecs
        )
        // 961 == 31 * 31
        result = (this.proxySelector.hashCode() + result) * 961
        result = ((this.sslSocketFactory?.hashCode() ?: 0) + result) * 31
        result = ((this.hostnameVerifier?.hashCode() ?: 0) + result) * 31
        return (this.certificatePinner?.hashCode() ?: 0) + result
    }

    /**
     * Only host, port and the proxy selector appear; the TLS settings, DNS and protocol lists are
     * left out of the text.
     */
    override fun toString(): String {
        val host = this.url.host
        val port = this.url.port

        var proxy = "proxySelector="
        proxy += this.proxySelector

        return "Address{$host:$port, $proxy}"
    }
}
