package unnamed

import androidx.activity.OnBackPressedCallback

/**
 * Convenience wrapper around [OnBackPressedCallback] that exposes a lambda-based callback.
 */
class OnBackPressedLambdaCallback(val onBack: (OnBackPressedCallback) -> Unit) :
    OnBackPressedCallback(true) {

    /**
     * Enabled from construction; the callback is passed in so the lambda can disable or remove it.
     */
    override fun handleOnBackPressed() {
        onBack(this)
    }
}
