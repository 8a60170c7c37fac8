/*
 * Signs each outgoing OkHttp request with a chained HMAC-SHA256: a key derived from secretKey and
 * a UTC timestamp is folded in turn over the method, the encoded path and query, the authorization
 * header when present, and the SHA-256 of at most the first 16384 body bytes. intercept computes
 * the timestamp once, so the X-Date header and the signature always share it, and it sends the
 * signature as X-Signature in the form publicKey:base64. Any exception while signing is logged and
 * the unmodified request is sent instead.
 */
package unnamed

import android.util.Base64
import timber.log.Timber
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.RequestBody
import okio.Buffer

class SignatureInterceptor(
        @JvmField val publicKey: String,
        @JvmField val secretKey: String
) : Interceptor {
    companion object {
        /**
         * Bytes past this limit don't change the signature.
         */
        private const val MAX_BODY_BYTES = 16384
    }

    /**
     * The whole body is written to the buffer, but only min(contentLength, maxBytes) bytes are
     * returned (min(buffer size, maxBytes) when the length is unknown); a 20000-byte body yields its first 16384.
     */
    private fun readBodyBytes(body: RequestBody, maxBytes: Long): ByteArray? {
        val expected = body.contentLength()
        val buffer = Buffer().apply { body.writeTo(this) }
        val read = if (expected < 0) minOf(buffer.size, maxBytes) else if (expected < maxBytes) expected else maxBytes
        return buffer.readByteArray(read)
    }
    
    private fun formatIsoDate(): String {
        // The literal Z is right only because the zone is set to UTC; a new formatter on each call
        // keeps SimpleDateFormat from being shared across threads.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return format.format(Date())
    }
    
    private fun hmacKeyBytes(value: String, key: String): ByteArray {
        return hmacString(value, key.toByteArray(Charsets.UTF_8))
    }

    private fun hmacString(value: String, key: ByteArray): ByteArray {
        return hmacBytes(value.toByteArray(Charsets.UTF_8), key)
    }

    private fun hmacBytes(value: ByteArray, key: ByteArray): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return mac.doFinal(value)
    }

    private fun sha256(value: ByteArray): ByteArray {
        return MessageDigest.getInstance("SHA-256").digest(value)
    }



    /**
     * The encoded forms keep percent-escapes as sent; with no query the path stands alone, without
     * a trailing question mark.
     */
    private fun buildRequestPath(url: HttpUrl): String =
        url.encodedQuery?.let { url.encodedPath + "?" + it } ?: url.encodedPath
    
    
    fun computeSignature(
            date: String,
            method: String,
            urlPath: String,
            authorization: String?,
            body: ByteArray?
    ): ByteArray {
        // Each HMAC output becomes the key of the next: k1 = HMAC(secretKey, date), k2 = HMAC(k1,
        // method), acc = HMAC(k2, urlPath).
        var acc = hmacString(urlPath, hmacString(method, hmacKeyBytes(date, secretKey)))
        if (!authorization.isNullOrEmpty()) {
            acc = hmacString(authorization, acc)
        }
        // An empty body still yields an empty array and is hashed, so it signs differently from no
        // body.
        if (body != null) {
            acc = hmacBytes(sha256(body), acc)
        }
        return acc
    }
    
    
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val inputRequest = chain.request()
        val formattedTimestamp = formatIsoDate()
        val authHeader = inputRequest.headers["authorization"]
        var outgoing = inputRequest
        try {
            val method = inputRequest.method
            val path = buildRequestPath(inputRequest.url)
            val body = inputRequest.body?.let { readBodyBytes(it, MAX_BODY_BYTES.toLong()) }
            val signature = computeSignature(formattedTimestamp, method, path, authHeader, body)
            val base64Signature = Base64.encodeToString(signature, Base64.NO_WRAP)
            val newRequest = inputRequest.newBuilder().apply {
                addHeader("X-Date", formattedTimestamp)
                addHeader("X-Signature", "$publicKey:$base64Signature")
            }.build()
            outgoing = newRequest
        } catch (e: Exception) {
            Timber.e(e, "generateXSignature")
        }
        return chain.proceed(outgoing)
    }

}
