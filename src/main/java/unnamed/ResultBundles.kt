package unnamed

import android.os.Bundle

/**
 * Reads the status that the senders in FragmentResultKt put into a fragment result: "key_status"
 * holds "result_ok" or "result_cancel".
 */
object ResultBundles {

    /**
     * True when [bundle], which arrived under [requestKey], holds [value] under [key]. The listener
     * was registered for that request key, so only the bundle decides.
     */
    @JvmStatic
    fun hasValue(requestKey: String, key: String, bundle: Bundle, value: String): Boolean =
        bundle.getString(key) == value

    @JvmStatic
    fun matches(requestKey: String, key: String, bundle: Bundle, value: String): Boolean =
        hasValue(requestKey, key, bundle, value)

    @JvmStatic
    fun hasStatus(requestKey: String, key: String, bundle: Bundle, value: String): Boolean =
        hasValue(requestKey, key, bundle, value)
}
