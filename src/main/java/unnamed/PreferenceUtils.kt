package unnamed

import android.content.SharedPreferences

/**
 * Stores a value encrypted under its key: the ciphertext under [key] and its IV under
 * "${key}_iv", both written by [set] and read back by [get].
 */
object PreferenceUtils {

    /** The decrypted value, or null when nothing is stored or it can no longer be decrypted. */
    operator fun get(preferences: SharedPreferences, crypto: CryptoManager, key: String): String? {
        val data = preferences.getString(key, null) ?: return null
        val iv = preferences.getString(ivKey(key), null) ?: return null
        return crypto.decrypt(key, data, iv)
    }

    fun set(editor: SharedPreferences.Editor, crypto: CryptoManager, key: String, value: String) {
        val encrypted = crypto.encrypt(key, value)
        editor.putString(key, encrypted.data)
        editor.putString(ivKey(key), encrypted.iv)
    }

    private fun ivKey(key: String) = "${key}_iv"
}
