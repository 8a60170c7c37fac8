/*
 * Encrypts strings under a key alias, returning the data together with its iv; decrypt may return
 * null.
 */
package unnamed

interface CryptoManager {

    data class EncryptedData(val data: String, val iv: String)

    fun encrypt(alias: String, plaintext: String): EncryptedData
    fun decrypt(alias: String, data: String, iv: String): String?
    fun removeKey(alias: String)
}
