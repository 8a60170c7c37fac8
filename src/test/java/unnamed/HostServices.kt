package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.room.MultiInstanceInvalidationService
import org.robolectric.DefaultTestLifecycle
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycle
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Test helpers: what Android gives the app and Robolectric, its host here, leaves out.
 *
 * HostRunner runs a test as Robolectric does, with Android's "AndroidKeyStore" installed first,
 * before the application starts (the app keeps its call credentials' keys there), and the app's
 * process named as Android names it (WorkManager runs work only in the app's own process), and
 * FileProvider's roots read again for each test's folders.
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        if (Security.getProvider(AndroidKeyStoreProvider.NAME) == null) Security.addProvider(AndroidKeyStoreProvider())
    }

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = ProcessNamed::class.java

    /** The application's info names its process after the package, as Android's does. */
    class ProcessNamed : DefaultTestLifecycle() {
        override fun beforeTest(method: Method) {
            super.beforeTest(method)
            RuntimeEnvironment.getApplication().applicationInfo.let { it.processName = it.packageName }
            // Each test is a fresh process with its own folders: FileProvider's roots, which it keeps
            // per process, are read again.
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        }
    }
}

/** Android's key store: secret keys held in memory, made by its AES key generator from the spec's alias. */
class AndroidKeyStoreProvider : Provider(NAME, "1.0", "Android's key store, in memory") {
    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        // Android's key store gives its entries without a password.
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class Generator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var random = SecureRandom()

        // The spec is Android's KeyGenParameterSpec, of the sandbox's class loader: read by name.
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            random?.let { this.random = it }
        }
        override fun engineInit(random: SecureRandom) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineGenerateKey(): SecretKey {
            val key = SecretKeySpec(ByteArray(32).also { random.nextBytes(it) }, "AES")
            keys[checkNotNull(alias)] = key
            return key
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private val keys = ConcurrentHashMap<String, SecretKey>()
    }
}

/**
 * The app's database asks for Room's multi-instance invalidation service; Android starts it and
 * hands its binder over, Robolectric hands over none unless told which one.
 */
@OptIn(androidx.room.ExperimentalRoomApi::class)
fun bindRoomInvalidationService(app: Application) {
    val intent = Intent(app, MultiInstanceInvalidationService::class.java)
    val binder = Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(intent)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        intent, ComponentName(app, MultiInstanceInvalidationService::class.java), binder
    )
}
