package unnamed

import android.content.Context

/** The API root the app talks to when its setting is blank: the host the media links name. */
const val DEFAULT_API_ROOT_URL = "https://backend.example:8443/api/v4/"

/** The app setting (default shared preferences) that points the API root at another server. */
const val API_ROOT_URL_SETTING = "api_root_url"

/** The settings that hold the request-signing key pair the server shares (SignatureInterceptor). */
const val API_SIGNATURE_PUBLIC_KEY_SETTING = "api_signature_public_key"
const val API_SIGNATURE_SECRET_KEY_SETTING = "api_signature_secret_key"

/** The signing keys when their settings are blank; the stand-in server (stubs/backend) has the same defaults. */
const val DEFAULT_API_SIGNATURE_PUBLIC_KEY = "second-phone-android"
const val DEFAULT_API_SIGNATURE_SECRET_KEY = "second-phone-local-secret"

internal fun Context.apiSettings() = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)

/** The API root from the app's setting, ending in '/', or DEFAULT_API_ROOT_URL when none is set. */
fun apiRootUrl(context: Context): String {
    val url = context.apiSettings().getString(API_ROOT_URL_SETTING, null)
    if (url.isNullOrBlank()) return DEFAULT_API_ROOT_URL
    return if (url.endsWith("/")) url else "$url/"
}

/**
 * A URL the code names for the back end's server (the older layers' hosts, the media links, the
 * banner config), moved onto the server of the API root: its path under that root's host.
 */
fun onApiHost(context: Context, url: String): String =
    apiRootUrl(context).removeSuffix("api/v4/") + url.substringAfter("://").substringAfter('/', "")
