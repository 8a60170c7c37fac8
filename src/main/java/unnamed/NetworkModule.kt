package unnamed

import android.content.Context
import com.belrelix.second.phone.secondphone.BuildConfig
import java.time.Instant
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The API root the app talks to when its setting is blank: the host the media links name. */
const val DEFAULT_API_ROOT_URL = "https://backend.example:8443/api/v4/"

/** The app setting (default shared preferences) that points the API root at another server. */
const val API_ROOT_URL_SETTING = "api_root_url"

/** The settings that hold the request-signing key pair the server shares (SignatureInterceptor). */
const val API_SIGNATURE_PUBLIC_KEY_SETTING = "api_signature_public_key"
const val API_SIGNATURE_SECRET_KEY_SETTING = "api_signature_secret_key"

private fun Context.apiSettings() = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)

/** The API root from the app's setting, ending in '/', or DEFAULT_API_ROOT_URL when none is set. */
fun apiRootUrl(context: Context): String {
    val url = context.apiSettings().getString(API_ROOT_URL_SETTING, null)
    if (url.isNullOrBlank()) return DEFAULT_API_ROOT_URL
    return if (url.endsWith("/")) url else "$url/"
}

/**
 * The back end's client: OkHttp with ApiClientFactory's interceptors, one Retrofit on the API root
 * with JSON bodies, the Retrofit services, the classes the start path reaches them through, and the
 * app-wide services built on them (push token upload, the calls' remote source, the referral and
 * support links, string resources).
 */
val NetworkModule = module {
    single<Json> {
        Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            explicitNulls = false
            // The server's dates (`@Contextual Instant` in the responses).
            serializersModule = SerializersModule { contextual(Instant::class, ServerDateSerializer()) }
        }
    }
    single<Keyed> {
        object : Keyed {
            override fun key(): String = Locale.getDefault().language
        }
    }
    single<ApiClientFactory> {
        val context = androidContext()
        val root = apiRootUrl(context)
        val settings = context.apiSettings()
        ApiClientFactory(
            context = context,
            tokenStorage = get(),
            languageProvider = get(),
            rootUrlLegacy = root,
            authUrl = root,
            rootUrl = root,
            versionName = BuildConfig.VERSION_NAME,
            applicationId = BuildConfig.APPLICATION_ID,
            pushEnvironment = BuildConfig.FLAVOR,
            enableLogging = BuildConfig.DEBUG,
            signaturePublicKey = settings.getString(API_SIGNATURE_PUBLIC_KEY_SETTING, null).orEmpty(),
            signatureSecretKey = settings.getString(API_SIGNATURE_SECRET_KEY_SETTING, null).orEmpty()
        )
    }
    single<OkHttpClient> {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .apply { get<ApiClientFactory>().createInterceptors().forEach { addInterceptor(it) } }
            .build()
    }
    single<Retrofit> {
        Retrofit.Builder()
            .baseUrl(get<ApiClientFactory>().rootUrl)
            .client(get())
            .addConverterFactory(get<Json>().asConverterFactory("application/json".toMediaType()))
            .build()
    }
    single<MainServiceApi> { get<Retrofit>().create(MainServiceApi::class.java) }
    single<SignOutServiceApi> { get<Retrofit>().create(SignOutServiceApi::class.java) }
    single<TelnyxAuthServiceApi> { get<Retrofit>().create(TelnyxAuthServiceApi::class.java) }
    single<AuthService> {
        get<Retrofit>().newBuilder().baseUrl(get<ApiClientFactory>().authUrl).build().create(AuthService::class.java)
    }
    single<OldUserRegistrationManager> { OldUserRegistrationManagerImpl(get(), get(), get(), get(), get()) }
    single {
        RemoteApiManagerImpl(get(), get(), get(), get(), get(), get())
    } binds arrayOf(PhoneApi::class, AuthorizationApi::class, RequestExecutor::class)
    single<RemoteConfigRepository>(createdAtStart = true) { RemoteConfigRepositoryImpl(get()) }
    single<NavigationTargets> { PermissionsStateSource(androidContext(), get()) }
    single<ResourceProvider> { AndroidResourceProvider(androidContext()) }
    single<ContactLocalDataSource> { params -> PhoneApiRepositoryFactory().invoke(this, params) as PhoneApiRepository }
    single<TransactionRunner> { params -> ReferralInfoProviderFactory().invoke(this, params) as ReferralInfoProvider }
    // The push token PushTokenUpdater uploads, and the calls' providers read
    single { FirebasePushTokenProviderDefinition().invoke(this, it) } binds
        arrayOf(SerializableSource::class, CredentialStore::class)
    single {
        PushTokenUpdater(androidContext(), get(), PushTokenHashStore(androidContext()), PushTokenSender(get(), get()))
    } binds arrayOf(KeypadInputHandler::class, NavigationHelper::class)
}
