/*
 * Declares the network layer in one Koin module. ApiClientFactory gives the root URL and the
 * interceptors, OkHttpClient takes those interceptors, and Retrofit is built on that client with
 * the shared Json converter. Each API interface is created from that Retrofit; AuthService gets a
 * copy with its own base URL. RemoteApiManagerImpl and the push-token services are then resolved
 * on top of these.
 */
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

/**
 * The back end's client: OkHttp with ApiClientFactory's interceptors, one Retrofit on the API root
 * with JSON bodies, the Retrofit services, the classes the start path reaches them through, and the
 * app-wide services built on them (push token upload, the calls' remote source, the referral and
 * support links, string resources).
 */
val NetworkModule = module {
    // ignoreUnknownKeys lets new server fields pass through. coerceInputValues turns a null or
    // unknown enum value into the property's default. With explicitNulls off, null properties are
    // left out when encoding, and missing nullable fields decode as null.
    single<Json> {
        Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            explicitNulls = false
            // The server's dates (`@Contextual Instant` in the responses).
            serializersModule = SerializersModule { contextual(Instant::class, ServerDateSerializer()) }
        }
    }
    // Reads the current locale on every call, so a language change applies to the next call. An
    // English locale gives "en".
    single<Keyed> {
        object : Keyed {
            override fun key(): String = Locale.getDefault().language
        }
    }
    // The legacy, auth and main URLs all get the same root. For each signature key, a value stored
    // in the API settings wins over the built-in default.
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
            signaturePublicKey = settings.getString(API_SIGNATURE_PUBLIC_KEY_SETTING, null) ?: DEFAULT_API_SIGNATURE_PUBLIC_KEY,
            signatureSecretKey = settings.getString(API_SIGNATURE_SECRET_KEY_SETTING, null) ?: DEFAULT_API_SIGNATURE_SECRET_KEY
        )
    }
    // Interceptors are added in the order createInterceptors returns them, and OkHttp runs them in
    // that order.
    single<OkHttpClient> {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .apply { get<ApiClientFactory>().createInterceptors().forEach { addInterceptor(it) } }
            .build()
    }
    // Retrofit's baseUrl throws IllegalArgumentException unless the URL's path ends with "/".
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
    // newBuilder keeps the client and the JSON converter; only the base URL is replaced.
    single<AuthService> {
        get<Retrofit>().newBuilder().baseUrl(get<ApiClientFactory>().authUrl).build().create(AuthService::class.java)
    }
    single<OldUserRegistrationManager> { OldUserRegistrationManagerImpl(get(), get(), get(), get(), get()) }
    single {
        RemoteApiManagerImpl(get(), get(), get(), get(), get(), get())
    } binds arrayOf(PhoneApi::class, AuthorizationApi::class, RequestExecutor::class, AuthRepository3::class)
    // createdAtStart builds this repository when Koin starts, not on its first get().
    single<RemoteConfigRepository>(createdAtStart = true) { RemoteConfigRepositoryImpl(get()) }
    single<NavigationTargets> { PermissionsStateSource(androidContext(), get()) }
    single<ResourceProvider> { AndroidResourceProvider(androidContext()) }
    // A factory result of any other type fails the cast with ClassCastException when the
    // definition is resolved.
    single<ContactLocalDataSource> { params -> PhoneApiRepositoryFactory().invoke(this, params) as PhoneApiRepository }
    single<AppUrlsProvider> { params -> ReferralInfoProviderFactory().invoke(this, params) as ReferralInfoProvider }
    // The signed-in user's id (the referral link's, and the one UserIdWorker stores)
    single<UserIdRepository> { UserIdRepositoryDefinition().invoke(this, it) }
    // The push token PushTokenUpdater uploads, and the calls' providers read
    single { FirebasePushTokenProviderDefinition().invoke(this, it) } binds
        arrayOf(SerializableSource::class, CredentialStore::class)
    // A single PushTokenUpdater instance answers for both bound interfaces.
    single {
        PushTokenUpdater(androidContext(), get(), PushTokenHashStore(androidContext()), PushTokenSender(get(), get()))
    } binds arrayOf(KeypadInputHandler::class, NavigationHelper::class)
}
