/*
 * Shared helpers for the app's screens and services, all of them top-level functions with no state
 * of their own. They cover phone-number and price strings, country lists and flags, the network
 * type, feedback and media URLs, image files and Base64 conversion, and intents for the store
 * page, custom tabs and the GDPR dialog. The image helpers chain together: a URI is turned into a
 * bitmap, resized, then encoded or written to a file, and the bitmaps are recycled along the way.
 * Some helpers read app-wide state: BuildConfig, the theme, the Koin global context and the system
 * configuration.
 */
package com.belrelix.second.phone.secondphone.util

import unnamed.onApiHost
import org.koin.core.context.GlobalContext
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.belrelix.second.phone.secondphone.BuildConfig
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.io.api.country.ModelDeviceCountry
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel
import com.belrelix.second.phone.secondphone.tariff.TariffCountryModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Intervals
const val RATE_TIME_INTERVAL = 60000
const val RATE_DELTA_TIME_INTERVAL = 86400000
/**
 * Read only by matchCountryForGDPR, which compares codes exactly, so they must stay as upper-case
 * two-letter codes.
 */
val GDPR_COUNTRIES = arrayListOf("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR",
    "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB")

// Days to show hints
const val DEFAULT_DAYS_TO_HINT = 3L
// Date / Time formats
const val PATTERN_TIME_12 = "hh:mm a"
const val PATTERN_TIME_24 = "HH:mm"
const val PATTERN_DATE_TIME_12 = "MMM dd, hh:mm a"
const val PATTERN_DATE_TIME_24 = "MMM dd, HH:mm"
const val PATTERN_IMAGE_FILE = "yyyyMMdd_HHmmssSSS"
const val TYPE_FOR_COUNTRIES_BEFORE_REGISTRATION = "supported"
const val DATE_FORMAT_DURATION_CALL_FOR_ANALYTICS = "HH:mm:ss"
const val ALT_ENTER_TAG = "alt_enter_sphone"
const val API_DATE_FORMAT_PATTERN: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

/**
 * Matches exactly and is case-sensitive, so "us" or an unlisted code such as "DE" gets the
 * placeholder. This fixed list is separate from the name-based drawable lookup in
 * getAllTariffCountries.
 */
fun getFlagResIdByIsoCode(isoCode: String): Int {
    return when (isoCode) {
        "AU" -> R.drawable.flag_australia
        "AT" -> R.drawable.flag_austria
        "BE" -> R.drawable.flag_belgium
        "BR" -> R.drawable.flag_brazil
        "CA" -> R.drawable.flag_canada
        "CH" -> R.drawable.flag_switzerland
        "CY" -> R.drawable.flag_cyprus
        "CZ" -> R.drawable.flag_czech_republic
        "DK" -> R.drawable.flag_denmark
        "EE" -> R.drawable.flag_estonia
        "FI" -> R.drawable.flag_finland
        "FR" -> R.drawable.flag_france
        "GR" -> R.drawable.flag_greece
        "IS" -> R.drawable.flag_iceland
        "IE" -> R.drawable.flag_ireland
        "IL" -> R.drawable.flag_israel
        "IT" -> R.drawable.flag_italy
        "JP" -> R.drawable.flag_japan
        "KR" -> R.drawable.flag_korea
        "LU" -> R.drawable.flag_luxemborg
        "MT" -> R.drawable.flag_malta
        "MX" -> R.drawable.flag_mexico
        "NL" -> R.drawable.flag_netherland
        "NZ" -> R.drawable.flag_new_zealand
        "NO" -> R.drawable.flag_norway
        "PL" -> R.drawable.flag_poland
        "PT" -> R.drawable.flag_portugal
        "PR" -> R.drawable.flag_puerto_rico
        "SK" -> R.drawable.flag_slovakia
        "ZA" -> R.drawable.flag_south_africa
        "ES" -> R.drawable.flag_spain
        "SE" -> R.drawable.flag_sweden
        "GB" -> R.drawable.flag_united_kingdom
        "US" -> R.drawable.flag_usa
        else -> R.drawable.countries_flag_placeholder
    }
}

fun isProductionBuild(): Boolean {
    // Both checks must pass, so a production debug build or a release build of another flavor
    // returns false.
    return BuildConfig.FLAVOR == "production" && BuildConfig.BUILD_TYPE == "release"
}

fun matchCountryForGDPR(modelDeviceCountry: ModelDeviceCountry): Boolean {
    return GDPR_COUNTRIES.contains(modelDeviceCountry.countryCode)
}

fun getSimplePhoneNumberString(sourceNumber: String): String {
    // Strips only spaces and hyphens, so "+1 (555) 123-4567" becomes "+1(555)1234567"; plus signs,
    // parentheses and dots stay.
    return sourceNumber.replace(" ", "").replace("-", "")
}

/**
 * A null number short-circuits to null. Otherwise the country defaults to "US" from Locale.US, and
 * the formatter's nullable result is passed straight through.
 */
fun getFormattingPhoneNumberString(sourceNumber: String?, countryCode: String? = Locale.US.country): String? {
    if (sourceNumber == null) return null
    return PhoneNumberUtils.formatNumber(sourceNumber, countryCode)
}

fun getFirebaseRemoteConfigPayBeforeStart(): String {
    return "payBeforeStart"
}

/**
 * Each value is URI-encoded on its own. The phone numbers are joined with ", " into a single
 * parameter, so "111" and "222" become phone=111%2C%20222. Because a "?" is appended, the resource
 * URL must not already carry a query.
 */
fun getSendFeedbackUrl(context: Context, deviceId: String?, phones: MutableList<PhoneDbModel>): String {
    val sendFeedbackUrl = context.getString(R.string.send_feedback_url)
    val devname = Uri.encode(Build.MANUFACTURER + " " + Build.MODEL)
    val osver = Uri.encode("Android " + Build.VERSION.RELEASE)
    val appver = Uri.encode("SP v. " + BuildConfig.VERSION_NAME)
    var phoneNumbers = StringBuilder()
    phones.forEachIndexed { index, phoneDbModel ->
        if (index != 0) phoneNumbers.append(", ")
        phoneNumbers.append(phoneDbModel.phoneNumber)
    }

    val url = StringBuilder()
    url.append("$sendFeedbackUrl?devname=$devname&osver=$osver&appver=$appver")
    // The userid parameter is left out entirely when no device id is known.
    if (deviceId != null) url.append("&userid=" + Uri.encode(deviceId))
    // An empty phone list produces no phone parameter at all, not an empty one.
    if (phoneNumbers.isNotEmpty()) url.append("&phone=" + Uri.encode(phoneNumbers.toString()))

    return url.toString()
}

fun getMmsUrl(messageId: String, mediaUuid: String): String {
    // Resolves onApiHost's first argument from Koin by inferred type, so Koin must be started with
    // a matching definition or this call throws. The fixed path segments are appended after the
    // host string.
    return onApiHost(GlobalContext.get().get(), "https://backend.example:8443/api/v4/") + "messages/" + messageId + "/media/" + mediaUuid + "/content"
}

fun getNetworkType(context: Context): String {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = cm.activeNetworkInfo
    // A missing network and a network that exists but is not connected both return "not
    // connected".
    if (activeNetwork != null && activeNetwork.isConnected) {
        if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
            return "WIFI"
        } else if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
            // A mobile subtype not listed below falls out of the when and ends up as "unknown
            // network type", as do transports other than Wi-Fi and mobile.
            when (activeNetwork.subtype) {

                // 2G
                TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN -> return "2G"

                // 3G
                TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_UMTS -> return "3G"

                // 4G
                TelephonyManager.NETWORK_TYPE_LTE -> return "4G"
            }
        }
    } else {
        return "not connected"
    }
    return "unknown network type"
}

fun getAllTariffCountries(context: Context): MutableList<TariffCountryModel> {
    val tariffCountries = mutableListOf<TariffCountryModel>()
    // Many locales share a country, such as en_US and es_US, so the same country comes up several
    // times and is filtered by the contains check below.
    Locale.getAvailableLocales().forEach {
        val isoCode = it.country.lowercase()
        val displayName = it.displayCountry.trim()
        // Numeric region codes (e.g. "419") have no flag
        if (displayName.isNotEmpty() && isoCode.toIntOrNull() == null) {
            // getIdentifier returns 0 when no drawable is named after the lower-case code, so a
            // country is listed only if a drawable like "de" exists.
            val resFlagId = context.resources.getIdentifier(isoCode, "drawable", context.packageName)
            if (resFlagId > 0) {
                val tariffCountry = TariffCountryModel(isoCode, displayName, resFlagId)
                // Duplicates are found with TariffCountryModel's equals. Since displayCountry uses
                // the default locale, every locale of one country yields the same name and code.
                if (!tariffCountries.contains(tariffCountry)) tariffCountries.add(tariffCountry)
            }
        }
    }
    // Sorted by the localized country name; the size guard only skips sorting zero or one entries.
    if (tariffCountries.size > 1) tariffCountries.sortBy { it.displayName }
    return tariffCountries
}

fun showGDPR(context: Context) {
    // The dialog cannot be cancelled, so the positive button is the only way to dismiss it, and
    // that button records that GDPR was shown.
    val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.gdpr_title)
            .setMessage(R.string.gdpr_message)
            .setPositiveButton(R.string.gdpr_continue) { _, _ -> SharedPreferencesHelper.saveShowingGDPR(context) }
            .setCancelable(false)
            .create()
    dialog.show()

    // The message view exists only once show() has run, which is why this lookup comes after it.
    // The movement method makes link spans in the message clickable.
    val textView = dialog.findViewById<TextView>(android.R.id.message)
    textView?.movementMethod = LinkMovementMethod.getInstance()
}

fun openGooglePlayAppPage(context: Context?) {
    val packageName = BuildConfig.APPLICATION_ID
    val uri = Uri.parse("market://details?id=$packageName")
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    // Tries the market: scheme first and falls back to the web store URL when no app handles it. A
    // null context makes both calls no-ops.
    try {
        context?.startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${packageName}")))
    }
}

@Throws(Exception::class)
fun convertImageUriToBase64Image(context: Context, imageUri: String): String {
    val uri = Uri.parse(imageUri)

    // Throws if the URI gives no bitmap or the encoding gives null. The result of
    // getResizedBitmap(bitmap, 1024, true) is what gets encoded and then recycled.
    val bitmap = getResizedImageByUri(context, uri) ?: throw Exception("Can't get bitmap")
    val modifiedBitmap = JavaSecurityClass.getResizedBitmap(bitmap, 1024, true)
    val base64Image = getBase64ByImage(context, modifiedBitmap) ?: throw Exception("Can't convert image to base64")
    modifiedBitmap.recycle()

    return base64Image
}

@Throws(IOException::class)
fun createImageFile(context: Context): File {
    // Builds a path in the app-specific Pictures directory without creating anything on disk; the
    // caller writes the file.
    val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val fileName = getImageFileName()
    return File(dir, "$fileName.jpg")
}

@Throws(IOException::class)
fun createPublicFile(): File {
    // Same naming as createImageFile, but in the shared public Pictures directory.
    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    val fileName = getImageFileName()
    return File(dir, "$fileName.jpg")
}

fun formatSkuPrice(price: String): String {
    // Commas become dots first. For "1 234,56 €" that gives "1 234.56 €"; the first regex leaves
    // "€" and the second leaves "1234.56", so the result is "€1234.56".
    val formattedPrice = price.replace(",", ".")
    // Currency symbols first, then the amount
    return Regex("[0-9.\\s]").replace(formattedPrice, "") + Regex("[^0-9.]").replace(formattedPrice, "")
}

fun getBase64ByImage(context: Context, bitmap: Bitmap): String? {
    val stream = ByteArrayOutputStream()
    // Uses JPEG at quality 100. Base64.DEFAULT inserts line breaks into the output.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
}

fun getImageByBase64(base64String: String): Bitmap {
    // Drops everything up to the first comma, which removes a data-URI prefix. With no comma,
    // indexOf gives -1, so +1 keeps the whole string.
    val decodedBytes = Base64.decode(base64String.substring(base64String.indexOf(",") + 1), Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
}

fun getImageFileName(): String {
    // Locale.ENGLISH keeps ASCII digits whatever the device locale is. The name is "SPHONE_"
    // followed by a date and a time down to milliseconds.
    val simpleDateFormat = SimpleDateFormat(PATTERN_IMAGE_FILE, Locale.ENGLISH)
    val timestamp = simpleDateFormat.format(Date())
    return "SPHONE_${timestamp}"
}

fun getResizedImageByUri(context: Context, uri: Uri): Bitmap? {
    return JavaUtils.getBitmapByUri(context, uri)
}

fun openFileByUri(context: Context, uri: Uri): Bitmap? {
    return JavaUtils.openFileByUriJava(context, uri)
}

fun adjustAlpha(color: Int, factor: Float): Int {
    // Only alpha is scaled: 255 * 0.5 = 127.5 rounds to 128, and the RGB channels are kept
    // unchanged.
    val alpha = Math.round(Color.alpha(color) * factor)
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)
    return Color.argb(alpha, red, green, blue)
}

fun getImageRotationByExif(orientation: Int): Int {
    // Maps only the three rotations to degrees; normal, flipped, transposed and unknown
    // orientations all give 0.
    return when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }
}

fun logt(message: String) {
}

fun saveImageToFile(context: Context, bitmap: Bitmap, saveFile: File): Uri? {
    var saveImageUri: Uri? = null
    // Opened outside the try, so failing to open the file throws to the caller; append=false
    // overwrites an existing file.
    val output = FileOutputStream(saveFile, false)
    try {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
        // The authority must match a FileProvider declared for this app. Any failure here is
        // swallowed and the function returns null.
        saveImageUri = FileProvider.getUriForFile(context, "com.belrelix.second.phone", saveFile)
    } catch (ignored: Exception) {} finally {
        output.close()
        // The bitmap is recycled even on success, so callers must not use it after this call.
        bitmap.recycle()
    }
    return saveImageUri
}

fun openCustomTabChrome(context: Context, url: String) {
    val colorTypedValue = TypedValue()
    // Resolving with references gives the theme's primary color as an int in data, which becomes
    // the toolbar color.
    context.theme.resolveAttribute(R.attr.colorPrimary, colorTypedValue, true)
    val primaryColor = colorTypedValue.data

    val intentBuilder = Intent(Intent.ACTION_VIEW)
    // The session extra must be present, even as null, for a browser to treat the view intent as a
    // custom tab and not a plain link.
    intentBuilder.putExtras(Bundle().apply { putBinder("android.support.customtabs.extra.SESSION", null) })
    intentBuilder.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", primaryColor)

    val enterAnim = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle()
    val exitAnim = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle()
    // The exit animation is handed to the browser to play when the tab closes, while the enter
    // animation is passed as start options below.
    intentBuilder.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", exitAnim)
    intentBuilder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)

    intentBuilder.data = Uri.parse(url)
    ContextCompat.startActivity(context, intentBuilder, enterAnim)
}

fun getDeviceLocale(): Array<String> {
    // Reads the system configuration, not the app's, and on N and later takes the first locale of
    // the list.
    val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Resources.getSystem().configuration.locales[0]
    } else {
        Resources.getSystem().configuration.locale
    }
    // Returns a single "language-country" tag such as "en-US"; a locale with no country gives
    // "en-".
    return arrayOf("${locale.language}-${locale.country}")
}
