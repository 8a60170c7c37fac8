/*
 * A custom dial pad that types characters into its own phone-number field through an
 * InputConnection, so the system soft keyboard never appears. The init block inflates the layout,
 * binds the children, and sends every key's clicks to onClick and onLongClick. Those handlers turn
 * a key id into a character through buttonValues. Edits pass through three text watchers on the
 * field. setState writes outside digits into the field and detaches textChangeWatcher during that
 * write, so the change is not reported back as user input.
 */
package com.belrelix.second.phone.core.ui.view

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.KeyboardBinding
import com.belrelix.second.phone.R
import listeners.EmptyTextChangeListener
import listeners.PhoneNumberWatcher
import state.KeyboardState
import utils.InputHelper

class KeyboardView(
	context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(
	context,
	attrs,
	0,
	0
), View.OnClickListener, View.OnLongClickListener {

	interface TextChangeListener

	/**
	 * Maps each key's view id to the character it types. Every view that sends clicks to onClick,
	 * except delete and hide, needs an entry here, or the non-null lookup there throws.
	 */
	private val buttonValues = SparseArray<String>()
	private val binding: KeyboardBinding
	private val textChangeWatcher: TextChangeWatcher
	private val inputConnection: InputConnection

	var textChangeListener: TextChangeListener = EmptyTextChangeListener()

	init {
		inflate(context, R.layout.view_keyboard, this)

		binding = KeyboardBinding(
			view = this,
			buttonHide = requireChild(R.id.button_hide),
			buttonDelete = requireChild(R.id.button_delete),
			hint = requireChild(R.id.caption),
			key8 = requireChild(R.id.key_8),
			key0 = requireChild(R.id.key_0),
			key5 = requireChild(R.id.key_5),
			key4 = requireChild(R.id.key_4),
			key9 = requireChild(R.id.key_9),
			number = requireChild(R.id.edit_number),
			key1 = requireChild(R.id.key_1),
			key7 = requireChild(R.id.key_7),
			key6 = requireChild(R.id.key_6),
			keyStar = requireChild(R.id.key_star),
			key3 = requireChild(R.id.key_3),
			keyHash = requireChild(R.id.key_hash),
			key2 = requireChild(R.id.key_2)
		)

		textChangeWatcher = TextChangeWatcher(this)

		with(binding.number) {
			setTextIsSelectable(true)
			isFocusable = true
			// Stops focus from opening the system keyboard, while the field stays focusable and
			// selectable so the cursor and selections still work.
			showSoftInputOnFocus = false
			textDirection = TEXT_DIRECTION_LOCALE
		}
		// The connection comes from the field itself, so committed text lands at its cursor or
		// replaces its selection. The !! throws if the field gives no connection.
		inputConnection = binding.number.onCreateInputConnection(EditorInfo())!!

		with(binding) {
			buttonDelete.setOnClickListener(this@KeyboardView)
			buttonDelete.setOnLongClickListener(this@KeyboardView)
			buttonHide.setOnClickListener(this@KeyboardView)
			key1.setOnClickListener(this@KeyboardView)
			key2.setOnClickListener(this@KeyboardView)
			key3.setOnClickListener(this@KeyboardView)
			key4.setOnClickListener(this@KeyboardView)
			key5.setOnClickListener(this@KeyboardView)
			key6.setOnClickListener(this@KeyboardView)
			key7.setOnClickListener(this@KeyboardView)
			key8.setOnClickListener(this@KeyboardView)
			key9.setOnClickListener(this@KeyboardView)
			keyStar.setOnClickListener(this@KeyboardView)
			key0.setOnClickListener(this@KeyboardView)
			keyHash.setOnClickListener(this@KeyboardView)
			key0.setOnLongClickListener(this@KeyboardView)
		}

		with(buttonValues) {
			put(R.id.key_1, "1")
			put(R.id.key_2, "2")
			put(R.id.key_3, "3")
			put(R.id.key_4, "4")
			put(R.id.key_5, "5")
			put(R.id.key_6, "6")
			put(R.id.key_7, "7")
			put(R.id.key_8, "8")
			put(R.id.key_9, "9")
			put(R.id.key_star, "*")
			put(R.id.key_0, "0")
			put(R.id.key_hash, "#")
		}

		// TextView runs its watchers in the order they were added. setState removes
		// textChangeWatcher and adds it again, which moves it behind the other two.
		with(binding.number) {
			addTextChangedListener(textChangeWatcher)
			addTextChangedListener(PhoneNumberFormattingTextWatcher())
			addTextChangedListener(PhoneNumberWatcher(this@KeyboardView))
		}
	}

	/**
	 * Finds a required child view or fails with the name of its resource.
	 */
	private fun <T : View> requireChild(id: Int): T =
		findViewById<T>(id)
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

	override fun onClick(v: View) {
		val id = v.id

		val u = inputConnection

		// With no selection, one character before the cursor is removed, so "12|3" becomes "1|3".
		// With a selection, committing an empty string replaces it.
		if (id == R.id.button_delete) {
			val selectedText = u.getSelectedText(0)
			when {
				TextUtils.isEmpty(selectedText) -> u.deleteSurroundingText(1, 0)
				else -> u.commitText("", 1)
			}
			return
		}

		// Hide has no entry in buttonValues, so it must return before the lookup below.
		if (id == R.id.button_hide) {
			return
		}

		InputHelper.commitText(
			u, buttonValues[v.id]!!
		)
	}

	/**
	 * Long-pressing 0 types "+", and long-pressing delete empties the field. Returning true
	 * consumes the press, so no click follows it.
	 */
	override fun onLongClick(v: View): Boolean {
		val id = v.id

		if (id == R.id.key_0) {
			InputHelper.commitText(inputConnection, "+")
			return true
		}

		if (id == R.id.button_delete) {
			binding.number.text.clear()
			return true
		}

		return false
	}

	fun setState(state: KeyboardState) {
		val tag = state.tag
		val number = binding.number
		val hint = binding.hint

		// Text is synced only when the state is untagged, when its tag matches the field's tag, or
		// when the field has no tag. Otherwise only the caption changes.
		if (tag == null ||
			tag == number.tag ||
			number.tag == null
		) {
			val currentDigits = digitsOnly(
				number.text.toString()
			)

			val targetDigits = state.digits

			// Compares dialable characters only, so separators added by the formatting watcher
			// don't cause a rewrite. For example, a field showing "555-1234" yields "5551234",
			// which equals a target of "5551234", so nothing is done.
			if (targetDigits != currentDigits) {
				number.removeTextChangedListener(textChangeWatcher)
				number.text.replace(
					0,
					number.text.length,
					targetDigits,
					0,
					targetDigits.length
				)
				// For an untagged state, the field is emptied and then set to its dialable
				// characters, and the cursor is moved to the end.
				if (state.tag == null) {
					val digits = digitsOnly(number.text.toString())
					number.setText("")
					number.setText(digits)
					number.setSelection(number.text.length)
				}
				number.addTextChangedListener(textChangeWatcher)
			}
		}

		// The caption is set on every call, even when the tag check skips the text.
		hint.text = state.caption
	}

	companion object {

		private var lastTapTime = 0L

		/**
		 * Returns only the characters accepted by [PhoneNumberUtils.isReallyDialable].
		 */
		private fun digitsOnly(text: String): String {
			// Keeps digits, '*', '#' and '+', so "+1 (555) 12-3" gives "+155512 3" without the
			// space: "+1555123".
			val builder = StringBuilder()
			text.forEach { char ->
				if (PhoneNumberUtils.isReallyDialable(char)) {
					builder.append(char)
				}
			}
			return builder.toString()
		}
	}
}
