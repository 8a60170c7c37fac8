package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.flow.Flow

/** The fragment results the credits prompts listen for. */
object Keys {
    /** Sent when the credits screen closes after credits were added. */
    val AddCreditsFragment = ScreenKey<Unit>("AddCreditsFragment")
}

/** The keys and values of a fragment result's bundle (FragmentResultKt). */
object DialogKeys {
    const val KEY_STATUS = "key_status"
}

object ResultStatus {
    const val RESULT_OK = "result_ok"
}

/** True when the bundle holds [value] under [key]. */
fun Bundle.bundleStringEquals(key: String, value: String): Boolean = getString(key) == value

/** The same test in the form the result listeners call it, with the request key first (it is not compared). */
fun String.bundleStringEquals(key: String, bundle: Bundle, value: String?): Boolean = bundle.getString(key) == value

/** The value an ok result carries (sendResultWithObject), or null when there is none of type [T]. */
inline fun <reified T> Bundle.getResult(key: ScreenKey<*>): T? =
    getBundle("key_data_bundle")?.get("key_data_bundle") as? T

/** Collects the values that are set, skipping nulls. */
suspend fun <T : Any> Flow<T?>.collectValue(action: suspend (T) -> Unit) {
    collect { if (it != null) action(it) }
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}
