package unnamed

import android.view.View
import com.belrelix.second.phone.feature.message.ui.view.ContactInputView

/** The add-contact button of the recipient input: hands the tap to the input view's callback, if set. */
internal class ContactAddClickListener(private val inputView: ContactInputView) : View.OnClickListener {
    override fun onClick(v: View?) {
        inputView.onAddContact?.invoke()
    }
}
