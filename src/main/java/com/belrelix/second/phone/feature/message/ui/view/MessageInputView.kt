/*
 * A message composer: text field, attachment button, image preview and send button inside a white
 * rounded container. updateButtonState runs the caller's validators and then a TextIconState check
 * of the current text and drawable. The chosen result's isValid enables the field and attachment
 * button. Its isComplete, combined with two lock flags, enables the send button. setValidators and
 * setImage recompute the state right away, but changing a lock flag takes effect only on the next
 * updateButtonState.
 */
package com.belrelix.second.phone.feature.message.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.ImageUi
import unnamed.InputValidator
import unnamed.InputViewHolder
import unnamed.ImageViewBinder
import unnamed.ImageConfigContext
import unnamed.MessageInputCallback
import unnamed.MessageFocusListener
import unnamed.MessageTextWatcher
import unnamed.TextIconState
import unnamed.InputValidation as ValidationResult
import unnamed.DimensionUtils.dpToPx

class MessageInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultValue,
    defStyleRes: Int = defaultValue
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding = InputViewHolder.inflate(LayoutInflater.from(context), this)
    private val validators = mutableListOf<InputValidator>()

    @JvmField
    var attachmentListener: ((CharSequence) -> Unit)? = null
    @JvmField
    var onStartEditing: (() -> Unit)? = null

    @JvmField
    var isTemporarilyLocked = false
    @JvmField
    var isPermanentlyLocked = false

    init {
        // 58dp is converted to pixels, so the minimum height scales with screen density.
        minHeight = dpToPx(58f).toInt()
        backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        setBackgroundResource(R.drawable.bg_rounded_32dp)
        binding.etMessage.onFocusChangeListener = MessageFocusListener(this)
        binding.etMessage.addTextChangedListener(MessageTextWatcher(this))
    }

    /**
     * Trimmed, so a whitespace-only message comes back as an empty string.
     */
    fun getMessage(): String = binding.etMessage.text.toString().trim()

    fun setValidators(vararg newValidators: InputValidator) {
        // Replaces the whole list rather than appending.
        validators.clear()
        validators.addAll(newValidators)
        updateButtonState(binding.etMessage.text, binding.ivPhoto.drawable)
    }

    fun setImage(image: ImageUi?) {
        // Null counts as NoImage, and the photo container is visible for any other image.
        val img = image ?: ImageUi.NoImage
        binding.lytPhoto.isVisible = img != ImageUi.NoImage
        @Suppress("UNCHECKED_CAST")
        ImageViewBinder.bind(binding.ivPhoto, img, MessageInputCallback(1, binding, this) as ImageConfigContext.() -> Unit)
        // Re-checks using whatever drawable ivPhoto holds after binding.
        updateButtonState(binding.etMessage.text, binding.ivPhoto.drawable)
    }

    fun setMessage(message: String) {
        binding.etMessage.setText(message)
    }

    fun setOnStartEditing(onStartEditing: () -> Unit) {
        this.onStartEditing = onStartEditing
    }

    fun setPermanentLock(isLocked: Boolean) {
        // Only stores the flag; the send button does not change until updateButtonState runs.
        isPermanentlyLocked = isLocked
    }

    fun updateButtonState(text: CharSequence?, drawable: Drawable?) = with(binding) {
        // TextIconState is appended last, so the caller's validators are checked before it.
        val allValidators = (validators + TextIconState(text, drawable)).toTypedArray()
        // The first incomplete result wins; if every validator passes, the result is valid and complete
        var result = ValidationResult(isValid = true, isComplete = true)
        // Example: if validator A returns complete and B returns valid=false, complete=false, the
        // result is B. The field, attachment and send buttons are then all disabled. A complete
        // but invalid result never stops the loop, so its isValid is not used.
        for (validator in allValidators) {
            val current = validator.validate()
            if (!current.isComplete) {
                result = current
                break
            }
        }
        val valid = result.isValid
        etMessage.isEnabled = valid
        btnAttachment.isEnabled = valid
        // Example: a complete result with isTemporarilyLocked true still disables send and shows
        // it at 0.5 alpha.
        val isEnabled = result.isComplete && !isTemporarilyLocked && !isPermanentlyLocked
        btnSend.isEnabled = isEnabled
        btnSend.alpha = if (isEnabled) 1f else 0.5f
    }

    companion object {
        private const val defaultValue = 0
    }
}
