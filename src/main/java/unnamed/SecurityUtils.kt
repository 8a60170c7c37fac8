package unnamed

import android.util.Base64
import timber.log.Timber
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * The check of a store purchase's signature (GoogleBillingService.processPurchases): the purchase
 * JSON signed with the app's RSA key. A key that can't be read verifies nothing.
 */
object SecurityUtils {
    private const val KEY_ALGORITHM = "RSA"
    private const val SIGNATURE_ALGORITHM = "SHA1withRSA"

    /** The public key from its Base64 X.509 form, or null when it isn't one. */
    fun generatePublicKey(base64Key: String): PublicKey? = try {
        val bytes = Base64.decode(base64Key, Base64.DEFAULT)
        KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(X509EncodedKeySpec(bytes))
    } catch (e: Exception) {
        Timber.tag("IBilling/Security").w(e, "Invalid public key")
        null
    }

    /** Whether [signature] (Base64) signs [signedData] with [key]. */
    fun verifyPurchase(signedData: String, signature: String, key: PublicKey?): Boolean {
        if (key == null || signedData.isEmpty() || signature.isEmpty()) return false
        return try {
            val verifier = Signature.getInstance(SIGNATURE_ALGORITHM)
            verifier.initVerify(key)
            verifier.update(signedData.toByteArray())
            verifier.verify(Base64.decode(signature, Base64.DEFAULT))
        } catch (e: Exception) {
            Timber.tag("IBilling/Security").w(e, "Signature verification failed")
            false
        }
    }
}
