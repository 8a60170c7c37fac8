package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.belrelix.second.phone.feature.message.ui.view.MessageInputView

/** Tells the input's owner that editing started when the message field gains focus. */
class MessageFocusListener(private val view: MessageInputView) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) view.onStartEditing?.invoke()
    }
}

/** Re-checks the send button and hands the new text on after each edit of the message field. */
class MessageTextWatcher(private val view: MessageInputView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        view.updateButtonState(s, view.binding.ivPhoto.drawable)
        view.attachmentListener?.invoke(s)
    }
}

// The message input's photo controls under the names the contacts base fragment uses.
val InputViewHolder.showImageButton: android.widget.ImageView get() = ivPhoto
val InputViewHolder.addImageButton: android.widget.Button get() = btnAttachment
val InputViewHolder.removePhotoButton: android.widget.ImageButton get() = btnRemovePhoto
