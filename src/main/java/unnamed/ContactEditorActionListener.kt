package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.belrelix.second.phone.feature.message.ui.view.ContactInputView

/**
 * The keyboard's Done action in the recipient input: hands the typed text to the input view's
 * callback. Other actions are left to the keyboard.
 */
internal class ContactEditorActionListener(private val inputView: ContactInputView) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        inputView.onActionDone?.invoke(v.text.toString())
        return true
    }
}
