package unnamed

import androidx.fragment.app.Fragment

/**
 * For callers that need no reaction to confirm or dismiss.
 */
class EmptyDismissListener : DismissListener {
    override fun onConfirm() {}

    override fun onDismiss() {}

    companion object {
        @JvmStatic
        fun configureWindow(fragment: Fragment) {
            // requireActivity throws if the fragment is not attached to an activity.
            val window = fragment.requireActivity().window
            WindowInsetsUtils.hideKeyboard(fragment.requireActivity(), null, window)
        }
    }
}

/** Hides the keyboard of the fragment's window (EmptyDismissListener.configureWindow) before the screen leaves. */
fun Fragment.configureWindow() = EmptyDismissListener.configureWindow(this)
