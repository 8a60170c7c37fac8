package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/** Hands a destination posted under the widget view model's key to that view model, which navigates there. */
class WidgetResultListener(
    private val key: ScreenKey<Int>,
    private val behaviour: ContactsBehaviour,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (!ResultBundles.hasValue(requestKey, "key_status", result, "result_ok")) return
        val destination = result.getBundle("key_data_bundle")?.get("key_data_bundle") as? Int ?: return
        behaviour.getWidgetViewModel().onResult(destination)
    }
}
