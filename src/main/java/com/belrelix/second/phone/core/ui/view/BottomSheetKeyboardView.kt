/*
 * A dial pad that edits a phone-number field without the system keyboard. Key taps are committed
 * to the field through an InputConnection, and three text watchers react to each change. The first
 * watcher numbers the edit with a rising counter, stores that number in the field's tag and passes
 * it to textChangeListener. The second formats the number, and the third shows or hides the remove
 * and add-contact keys. setState writes an outside number back into the field, but skips states
 * whose counter no longer matches the tag.
 */
package com.belrelix.second.phone.core.ui.view

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrelix.second.phone.R
import unnamed.KeyboardListener
import unnamed.LayoutBinding
import unnamed.RecentCallInfo

/**
 * Handles clicks and long clicks for the twelve keys, the remove key and the add-contact key
 * itself, so one listener object covers all of them.
 */
class BottomSheetKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), View.OnClickListener, View.OnLongClickListener {
    private val binding: LayoutBinding
    // Maps between view id and key value. Used to determine what character to output when a key was clicked.
    private val keyValues = SparseArray<String>()
    // Acts as an interface between the input field and this keyboard.
    private val inputConnection: InputConnection

    /**
     * Receives every counted edit. Assign it directly, or call setTextChangeListener to wrap a
     * lambda that takes RecentCallInfo.
     */
    var textChangeListener: TextChangeListener = KeyboardListener()
    /**
     * Runs on a tap of the add-contact key. While it is null, that tap does nothing.
     */
    var addContactAction: (() -> Unit)? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            // The post-increment keeps the current value and then bumps the shared counter: if
            // changeCounter is 5, this edit is numbered 5 and the next edit gets 6. The tag is
            // what setState compares a state's counter against.
            val changeCounterLocal = changeCounter++
            binding.inputField.tag = changeCounterLocal
            textChangeListener.onTextChange(changeCounterLocal, s.toString())
        }
    }

    init {
        // Inflated with attachToRoot false and added by hand, so content is the layout's own root
        // rather than this view; the cast to ConstraintLayout then requires that root type.
        val content = LayoutInflater.from(getContext()).inflate(R.layout.view_bottomsheet_keyboard, this, false)
        addView(content)

        // Finds a required child of the inflated layout and fails with its id name when it is absent.
        fun <T : View> requireChild(id: Int): T = content.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(id))

        val leftButton = requireChild<AppCompatImageButton>(R.id.ivAddContact)
        val rightButton = requireChild<AppCompatImageButton>(R.id.ivRemove)
        // Only checks that the container exists; it is not kept in the binding.
        requireChild<ConstraintLayout>(R.id.keyboardContainer)
        binding = LayoutBinding(
            root = content as ConstraintLayout,
            leftButton = leftButton,
            rightButton = rightButton,
            line = requireChild(R.id.line),
            titleView = requireChild(R.id.tvContactName),
            eightKeyView = requireChild(R.id.tvEight),
            elevenKeyView = requireChild(R.id.tvEleven),
            fiveKeyView = requireChild(R.id.tvFive),
            fourKeyView = requireChild(R.id.tvFour),
            nineKeyView = requireChild(R.id.tvNine),
            inputField = requireChild(R.id.tvNumber),
            oneKeyView = requireChild(R.id.tvOne),
            sevenKeyView = requireChild(R.id.tvSeven),
            sixKeyView = requireChild(R.id.tvSix),
            tenKeyView = requireChild(R.id.tvTen),
            threeKeyView = requireChild(R.id.tvThree),
            twelveKeyView = requireChild(R.id.tvTwelve),
            twoKeyView = requireChild(R.id.tvTwo)
        )
        binding.inputField.setTextIsSelectable(true)
        binding.inputField.isFocusable = true
        // The field can take focus and select text, but the system keyboard stays hidden, so input
        // comes only from the on-screen keys.
        binding.inputField.showSoftInputOnFocus = false
        binding.inputField.textDirection = View.TEXT_DIRECTION_LOCALE
        // Create an InputConnection for sending text to the input field.
        inputConnection = binding.inputField.onCreateInputConnection(EditorInfo())
        binding.rightButton.setOnClickListener(this)
        binding.rightButton.setOnLongClickListener(this)
        binding.leftButton.setOnClickListener(this)
        binding.oneKeyView.setOnClickListener(this)
        binding.twoKeyView.setOnClickListener(this)
        binding.threeKeyView.setOnClickListener(this)
        binding.fourKeyView.setOnClickListener(this)
        binding.fiveKeyView.setOnClickListener(this)
        binding.sixKeyView.setOnClickListener(this)
        binding.sevenKeyView.setOnClickListener(this)
        binding.eightKeyView.setOnClickListener(this)
        binding.nineKeyView.setOnClickListener(this)
        binding.tenKeyView.setOnClickListener(this)
        binding.elevenKeyView.setOnClickListener(this)
        binding.twelveKeyView.setOnClickListener(this)
        // Only the 0 key and the remove key react to long presses; onLongClick decides what they
        // do.
        binding.elevenKeyView.setOnLongClickListener(this)

        // Setup key value mapping table.
        keyValues.put(R.id.tvOne, "1")
        keyValues.put(R.id.tvTwo, "2")
        keyValues.put(R.id.tvThree, "3")
        keyValues.put(R.id.tvFour, "4")
        keyValues.put(R.id.tvFive, "5")
        keyValues.put(R.id.tvSix, "6")
        keyValues.put(R.id.tvSeven, "7")
        keyValues.put(R.id.tvEight, "8")
        keyValues.put(R.id.tvNine, "9")
        keyValues.put(R.id.tvTen, "*")
        keyValues.put(R.id.tvEleven, "0")
        keyValues.put(R.id.tvTwelve, "#")

        // This counting watcher is the one that setState detaches while it writes, so numbers
        // written from outside are not reported back as edits.
        binding.inputField.addTextChangedListener(textWatcher)
        binding.inputField.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                with(binding) {
                    // The remove key hides when the text is empty. The add-contact key shows only
                    // when at least one digit 0-9 is present, so text of just "*#" keeps it
                    // hidden.
                    rightButton.visibility = if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
                    leftButton.visibility = if (s?.let { Regex("[0-9]").containsMatchIn(it) } == true) View.VISIBLE else View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onClick(v: View) {
        val ic = inputConnection
        when (v.getId()) {
            R.id.ivRemove -> {
                // If text is selected, committing an empty string deletes the selection; otherwise
                // the one character before the cursor is removed.
                val selectedText = ic.getSelectedText(0)
                if (selectedText?.isNotEmpty() == true) {
                    ic.commitText("", 1)
                } else {
                    ic.deleteSurroundingText(1, 0)
                }
            }
            R.id.ivAddContact -> addContactAction?.invoke()
            else -> {
                // Output the character associated with the current view.
                val value = keyValues.get(v.getId())
                inputConnection.commitText(value, 1)
            }
        }
    }

    override fun onLongClick(v: View): Boolean {
        when (v.getId()) {
            // Long-pressing 0 types "+". Returning true consumes the press, so the click that
            // would type "0" does not also fire.
            R.id.tvEleven -> inputConnection.commitText("+", 1)
            // Clears the whole field in one edit. The watchers still see it, so the edit is
            // counted and reported like any other.
            R.id.ivRemove -> binding.inputField.text.clear()
            else -> return false
        }
        return true
    }

    /**
     * Writes the number only when the state has no counter, when its counter equals the tag of the
     * latest edit, or when nothing has been typed yet. If the tag is 7 and a state with counter 6
     * arrives, the text stays as it is. Only the title changes.
     */
    fun setState(state: RecentCallInfo) {
        val title = state.number
        val changeCounterLocal = state.changeCounter
        with(binding) {
            if (changeCounterLocal == null || changeCounterLocal == inputField.tag || inputField!!.tag == null) {
                val inputFieldSetupLocal = inputField
                val inputFieldLocal = inputField
                // Compares dialable characters only, so spaces or dashes added by the formatter do
                // not count as a difference.
                if (title != filterDialable(inputFieldSetupLocal!!.text.toString())) {
                    // The counting watcher is removed while writing, so this update is neither
                    // counted nor sent to textChangeListener; it is added back below.
                    inputFieldSetupLocal.removeTextChangedListener(textWatcher)
                    inputFieldLocal.text.replace(0, inputFieldLocal.text.length, title, 0, title.length)
                    // A state with no counter also empties the field and sets its dialable
                    // characters again. The cursor then moves to the end of the text.
                    if (changeCounterLocal == null) {
                        val number = filterDialable(inputFieldLocal.text.toString())
                        inputFieldLocal.setText("")
                        inputFieldLocal.setText(number)
                        inputFieldLocal.setSelection(inputFieldLocal.length())
                    }
                    inputFieldLocal.addTextChangedListener(textWatcher)
                }
            }
            // The name is shown even when the number itself was skipped.
            titleView.text = state.name
        }
    }

    interface TextChangeListener {
        fun onTextChange(changeCounterLocal: Long, number: String)
    }

    /** Each edit reaches [listener] as the typed number with the counter of the edit. */
    fun setTextChangeListener(listener: (RecentCallInfo) -> Unit) {
        textChangeListener = object : TextChangeListener {
            override fun onTextChange(changeCounterLocal: Long, number: String) =
                listener(RecentCallInfo(number, changeCounterLocal))
        }
    }

    /** The add-contact key's action (the key shows once a digit is typed). */
    fun setOnAddContactClickListener(action: () -> Unit) {
        addContactAction = action
    }

    companion object {
        /**
         * Style defaults passed to the superclass when the caller gives none.
         */
        const val DEFAULT_VALUE = 0
        /**
         * Lives in the companion, so every keyboard instance draws from the same counter. Nothing
         * here resets it.
         */
        var changeCounter = 0L

        // Keeps only the characters that can be dialed.
        @JvmStatic
        fun filterDialable(number: String): String = number.filter { PhoneNumberUtils.isReallyDialable(it) }
    }
}
