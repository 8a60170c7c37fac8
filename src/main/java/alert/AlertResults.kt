package alert

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import unnamed.ScreenKey

/** Runs [onAnswered] when the alert of [key] that this screen showed is answered, while [owner] is started. */
fun Fragment.setAlertResultListener(key: ScreenKey<*>, owner: LifecycleOwner, onAnswered: () -> Unit) {
    parentFragmentManager.setFragmentResultListener(key.requestKey, owner) { _, _ -> onAnswered() }
}
