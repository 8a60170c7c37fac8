package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * Hands [listener] the value that an ok result carries under "key_data_bundle" (null when the ok
 * result has none); cancelled results are not passed on.
 */
class DataResultListener(private val listener: (Any?) -> Unit) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (ResultBundles.hasValue(requestKey, "key_status", result, "result_ok")) {
            listener(result.getBundle("key_data_bundle")?.get("key_data_bundle"))
        }
    }
}
