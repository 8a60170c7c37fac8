/*
 * A recipient input row: an edit field and an add-contact button, inflated into this
 * ConstraintLayout. Listeners attached in init forward editor actions, text changes, focus changes
 * and button clicks to four nullable callback fields, which owners fill through the setOn…
 * methods. Unset callbacks are skipped by the safe calls. setText writes to the field only when
 * the text actually differs.
 */
package com.belrelix.second.phone.feature.message.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ContactAddClickListener
import unnamed.ContactEditorActionListener
import unnamed.ContactInputFocusListener
import unnamed.ViewInputContactBinding

internal class ContactInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultValue,
    defStyleRes: Int = defaultValue
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this as the parent puts the inflated row inside this view.
     */
    private val binding = ViewInputContactBinding.inflate(LayoutInflater.from(context), this)

    @JvmField
    var onTextChanged: ((String?) -> Unit)? = null
    @JvmField
    var onEditFocusChanged: ((Boolean) -> Unit)? = null
    @JvmField
    var onAddContact: (() -> Unit)? = null
    @JvmField
    var onActionDone: ((String) -> Unit)? = null

    init {
        binding.etReceiver.setOnEditorActionListener(ContactEditorActionListener(this))
        binding.etReceiver.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Only afterTextChanged reports, with the whole current text. It passes null when the
            // Editable is null.
            override fun afterTextChanged(s: Editable?) { onTextChanged?.invoke(s?.toString()) }
        })
        binding.etReceiver.onFocusChangeListener = ContactInputFocusListener(this)
        binding.btnAddContact.setOnClickListener(ContactAddClickListener(this))
    }

    fun setOnActionDone(onActionDone: (String) -> Unit) {
        this.onActionDone = onActionDone
    }

    fun setOnAddContact(onAddContact: () -> Unit) {
        this.onAddContact = onAddContact
    }

    fun setOnEditFocusChanged(onEditFocusChanged: (Boolean) -> Unit) {
        this.onEditFocusChanged = onEditFocusChanged
    }

    /** Shows [text] as the recipient (a chosen contact's name), unless the field already holds it. */
    fun setText(text: String) {
        // EditText.setText fires the TextWatcher again. Skipping identical text stops an owner
        // that calls setText from onTextChanged from looping, and leaves the cursor alone.
        if (binding.etReceiver.text?.toString() != text) binding.etReceiver.setText(text)
    }

    fun setOnTextChanged(onTextChanged: (String?) -> Unit) {
        this.onTextChanged = onTextChanged
    }

    companion object {
        /**
         * Zero means no default style attribute and no default style resource.
         */
        private const val defaultValue = 0
    }
}
