package unnamed

import android.text.Editable
import android.text.TextWatcher

class TextChangeListener(@JvmField val callback: ContactDataAdapter.ContactViewHolder) : TextWatcher {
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

/** The first name field's watcher: hands the text to the holder's onFirstNameChange. */
class FirstNameChangeListener(@JvmField val callback: ContactDataAdapter.ContactViewHolder) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        callback.onFirstNameChange.invoke(s?.toString().orEmpty())
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
}

/** The contact photo: opens the photo source choice. */
class PhotoClickListener(private val holder: ContactDataAdapter.ContactViewHolder) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = holder.onPhotoClick()
}

/** The remove-photo icon: drops the photo. */
class RemovePhotoClickListener(private val holder: ContactDataAdapter.ContactViewHolder) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = holder.onRemovePhotoClick()
}

/** How the contact form loads its photo; [kind] 0, the only one: the default avatar until the photo shows. */
class PhotoLoadOptions(private val kind: Int) : (ImageConfigContext) -> Unit {
    override fun invoke(config: ImageConfigContext) {
        config.imagePlaceholder = com.belrelix.second.phone.R.drawable.ic_user_circle
    }
}
