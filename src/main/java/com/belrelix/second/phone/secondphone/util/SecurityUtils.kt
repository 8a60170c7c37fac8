package com.belrelix.second.phone.secondphone.util

import java.security.MessageDigest
import java.security.PrivateKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Signs the server's authentication token with the device's private key (saved at registration);
 * login sends the signature back. Without a saved key the device can't sign in.
 */
fun transformTokenSignature(token: String, rsaKey: PrivateKey?): String {
    val key = rsaKey ?: throw IllegalStateException("No private key saved for this device")
    return JavaSecurityClass.sign(token, key)
}

/** The request time for the X-Date header: UTC, with milliseconds. */
fun getCurrentUTCTimeFormat(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date())

/**
 * The X-Signature header: SHA-256, in lowercase hex, of the date, method, endpoint (path and
 * query), body and, when signed in, the Authorization value, one per line.
 */
fun getRegisterHashHeader(date: String, method: String, endPoint: String, body: String, accessToken: String?): String {
    val text = listOfNotNull(date, method, endPoint, body, accessToken).joinToString("\n")
    val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
    return digest.joinToString("") { "%02x".format(it) }
}
