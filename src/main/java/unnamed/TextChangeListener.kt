package unnamed

import android.text.Editable
import android.text.TextWatcher

class TextChangeListener(@JvmField val callback: ContactFieldsAdapter.ContactViewHolder) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Null text becomes an empty string, so the callback never gets null.
        callback.onLastNameChange.invoke(s?.toString().orEmpty())
    }

    /**
     * Only the final text is used; these callbacks do nothing.
     */
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
}
