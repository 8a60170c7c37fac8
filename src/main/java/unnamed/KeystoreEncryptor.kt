/*
 * Encrypts and decrypts strings with AES/CBC keys held in the Android key store under
 * caller-chosen aliases, and returns Base64 text. The factory classes below build the cipher, key
 * store and key generator lazily, and every call shares them. One ReentrantLock guards each use
 * because a single Cipher instance is re-initialized on every call. encrypt generates a new key
 * for the alias first, while decrypt reads the key already stored there.
 */
package unnamed

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import timber.log.Timber
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.SecureRandom
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import kotlin.concurrent.withLock

class KeystoreEncryptor : CryptoManager {

    /**
     * CipherFactory creates this on first use, and every call inits this same instance, so it must
     * only be touched while holding lock.
     */
    val cipher: Lazy<Cipher> = lazy(CipherFactory())
    val keyStore: Lazy<KeyStore> = lazy(KeyStoreFactory())
    val keyGenerator: Lazy<KeyGenerator> = lazy(KeyGeneratorFactory())

    /**
     * This is only read inside lock, so the lazy value needs no synchronization of its own.
     */
    val secureRandom by lazy(LazyThreadSafetyMode.NONE) { SecureRandom() }
    val lock = ReentrantLock()

    override fun encrypt(alias: String, plainText: String): CryptoManager.EncryptedData {
        lock.withLock {
            // Each call gets a fresh random IV of 16 bytes, the AES block size, and returns it
            // beside the ciphertext because decrypt needs it.
            val iv = ByteArray(16)
            secureRandom.nextBytes(iv)
            cipher.value.init(Cipher.ENCRYPT_MODE, createKey(alias), IvParameterSpec(iv))
            // Padding rounds the text up to whole 16-byte blocks: a 5-byte string gives 16 bytes
            // of ciphertext, which Base64 turns into 24 characters.
            val encrypted = cipher.value.doFinal(plainText.toByteArray())
            return CryptoManager.EncryptedData(
                Base64.encodeToString(encrypted, Base64.NO_WRAP),
                Base64.encodeToString(iv, Base64.NO_WRAP)
            )
        }
    }

    override fun decrypt(alias: String, data: String, iv: String): String? {
        lock.withLock {
            // If the alias has no entry, or its entry is not a secret key, the result is null.
            val secretKey =
                (keyStore.value.getEntry(alias, null) as? KeyStore.SecretKeyEntry)?.secretKey
                    ?: return null
            cipher.value.init(
                Cipher.DECRYPT_MODE,
                secretKey,
                IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP))
            )
            // Only key store and padding failures become null here; any other error in decoding or
            // the cipher goes to the caller.
            return try {
                val encryptedBytes = Base64.decode(data, Base64.NO_WRAP)
                val decryptedBytes = cipher.value.doFinal(encryptedBytes)
                String(decryptedBytes)
            } catch (e: KeyStoreException) {
                Timber.d(e)
                null
            } catch (bpe: BadPaddingException) {
                Timber.d(bpe)
                null
            }
        }
    }

    override fun removeKey(alias: String) = deleteKey(alias)

    /**
     * This takes lock itself; ReentrantLock lets createKey call it while encrypt already holds the
     * lock.
     */
    fun deleteKey(alias: String) {
        lock.withLock {
            if (keyStore.value.containsAlias(alias)) {
                keyStore.value.deleteEntry(alias)
            }
        }
    }

    fun createKey(alias: String): SecretKey {
        deleteKey(alias)
        // Randomized encryption is off because encrypt passes its own IV, which the key store
        // would otherwise refuse.
        return keyGenerator.value.apply {
            init(
                KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings("PKCS7Padding")
                    .setRandomizedEncryptionRequired(false)
                    .build()
            )
        }.generateKey()
    }
}

/** The AES/CBC cipher with PKCS7 padding that the Android key store keys are made for. */
class CipherFactory : () -> Cipher {
    override fun invoke(): Cipher =
        Cipher.getInstance("${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_CBC}/${KeyProperties.ENCRYPTION_PADDING_PKCS7}")
}

/** The Android key store, loaded. */
class KeyStoreFactory : () -> KeyStore {
    override fun invoke(): KeyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
}

/** AES keys made inside the Android key store. */
class KeyGeneratorFactory : () -> KeyGenerator {
    override fun invoke(): KeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
}
