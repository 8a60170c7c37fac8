package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * The close button of a screen: a dialog is dismissed, any other fragment goes back as the system
 * back button would. kind is the case id of the decompiled callers; every case closes.
 */
class CloseClickListener(private val owner: Fragment, private val kind: Int = 0) : View.OnClickListener, () -> Unit {

    override fun onClick(view: View?) = invoke()

    override fun invoke() {
        if (owner is DialogFragment) {
            owner.dismiss()
        } else {
            owner.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
