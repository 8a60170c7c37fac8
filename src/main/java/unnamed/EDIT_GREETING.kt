package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * Fragment-result key of the rename-greeting dialog. The new name travels like every result of the
 * app: status "result_ok" and the value nested under "key_data_bundle".
 */
object EDIT_GREETING : ScreenKey<String>("EDIT_GREETING") {

    fun setSuccessResult(fragmentManager: FragmentManager, name: String) {
        fragmentManager.setFragmentResult(
            key,
            bundleOf(
                "key_status" to "result_ok",
                "key_data_bundle" to bundleOf("key_data_bundle" to name),
            ),
        )
    }

    /** Hands each ok result of type [T] to [onResult] while [owner] is started. */
    fun <T> observeResult(fragmentManager: FragmentManager, owner: LifecycleOwner, onResult: (T) -> Unit) {
        fragmentManager.setFragmentResultListener(key, owner) { _, bundle ->
            if (bundle.getString("key_status") == "result_ok") {
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val value = bundle.getBundle("key_data_bundle")?.get("key_data_bundle") as? T
                if (value != null) onResult(value)
            }
        }
    }
}
