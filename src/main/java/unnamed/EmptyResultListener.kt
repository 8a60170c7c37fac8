package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/** Calls [listener] for an ok result, whatever data it carries; cancelled results are not passed on. */
class EmptyResultListener(private val listener: () -> Unit) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (ResultBundles.hasValue(requestKey, "key_status", result, "result_ok")) {
            listener()
        }
    }
}
