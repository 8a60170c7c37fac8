/*
 * Checks a server certificate chain for a hostname through the platform X509TrustManagerExtensions
 * and returns the chain that call yields, reporting any CertificateException as
 * SSLPeerUnverifiedException.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class X509ExtensionsChainCleaner(
    val trustManager: X509TrustManager,
    val extensions: X509TrustManagerExtensions
) : g0(5) {

    @Suppress("UNCHECKED_CAST")
    @Throws(SSLPeerUnverifiedException::class)
    override fun m0(chain: List<Certificate>, hostname: String): List<Certificate> {
        return try {
            extensions.checkServerTrusted(
                (chain as List<X509Certificate>).toTypedArray(),
                "RSA",
                hostname
            )
        } catch (e: CertificateException) {
            throw SSLPeerUnverifiedException(e.message).apply {
                // initCause keeps the original exception as the cause.
                initCause(e)
            }
        }
    }

    /**
     * Equality uses reference identity of the trust manager, matching the identityHashCode in
     * hashCode, so cleaners are equal only when they wrap the same instance.
     */
    override fun equals(other: Any?): Boolean =
        other is X509ExtensionsChainCleaner && other.trustManager === trustManager

    override fun hashCode(): Int = System.identityHashCode(trustManager)
}
