/*
 * Stores a proto message as Base64 text under keyPrefix plus key. The stored bytes are the AES-GCM
 * IV followed by the ciphertext. loadAndDecrypt reverses this: store errors map to READ_FAILED, a
 * missing value to MISSING_VALUE and parse errors to PARSE_FAILED. A value that fails decryption
 * yields null.
 */
package unnamed

import android.util.Base64
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

// This class makes it easy to encrypt, store, and decrypt Proto data
open class EncryptedStorage(
    val store: KeyValueStore,
    val keyProvider: KeyStoreKeyProvider,
    val keyPrefix: String,
    val primaryVersion: Int,
    val secondaryVersion: Int,
    val minVersion: Int,
    val maxVersion: Int,
    val protoCodec: ProtoParser,
) {

    val scope = createScope()

    suspend fun loadAndDecrypt(key: String): DecodedMessage? {
        val overridesStr = try {
            store.get(keyPrefix + key)
        } catch (e: Exception) {
            throw NetworkException(ErrorDomain.STORAGE, Category.READ_FAILED, e.message)
        }
        // This decodes with the same Base64 flags that encryptAndStore uses for encoding.
        val overridesData = overridesStr?.let { Base64.decode(it, 8) } ?: throw NetworkException(ErrorDomain.STORAGE, Category.MISSING_VALUE)
        var dataBytes: ByteArray? = null
        try {
            val dataCipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The first 12 bytes are read as the IV, with a 128-bit tag. For example, 40 stored
            // bytes give a 12-byte IV and 28 ciphertext bytes, which include the 16-byte tag, so
            // 12 bytes of plaintext.
            val gcmParameterSpec = GCMParameterSpec(128, overridesData, 0, 12)
            try {
                dataCipher.init(Cipher.DECRYPT_MODE, keyProvider.getSecretKey(), gcmParameterSpec)
            } catch (e: Exception) {
                // Key or init failures are wrapped here, so the NetworkException catch below
                // rethrows them instead of returning null.
                throw NetworkException(ErrorDomain.STORAGE, Category.READ_FAILED, e.message)
            }
            // A tag mismatch, or data too short to hold the IV, throws here and falls into the
            // generic catch.
            dataBytes = dataCipher.doFinal(overridesData, 12, overridesData.size - 12)
        } catch (e: NetworkException) {
            throw e
        } catch (e: Exception) {
            // A value that cannot be decrypted is treated as absent
        }
        if (dataBytes == null) return null
        return try {
            protoCodec.parseFrom(dataBytes)
        } catch (e: Exception) {
            throw NetworkException(ErrorDomain.STORAGE, Category.PARSE_FAILED, e.message)
        }
    }

    suspend fun encryptAndStore(message: ProtoMessage, key: String) {
        val messageBytes = message.toByteArray()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is supplied, so the cipher generates one. It is read back and prefixed, and
        // loadAndDecrypt later assumes it is 12 bytes.
        cipher.init(Cipher.ENCRYPT_MODE, keyProvider.getSecretKey())
        val iv = cipher.iv
        val ciphertext = cipher.doFinal(messageBytes)
        // copyOf sizes the array for both parts and keeps the IV at the front. The arraycopy then
        // fills the tail with the ciphertext.
        val encryptedBytes = Arrays.copyOf(iv, iv.size + ciphertext.size)
        System.arraycopy(ciphertext, 0, encryptedBytes, iv.size, ciphertext.size)
        val encryptedString = Base64.encodeToString(encryptedBytes, 8)
        store.put(keyPrefix + key, encryptedString)
    }

    companion object {
        /**
         * Returns a FunctionHolder whose lambda yields the storage's store.
         */
        fun asFlow(storage: EncryptedStorage): FunctionHolder = FunctionHolder { storage.store }
    }
}
