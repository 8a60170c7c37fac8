package unnamed

/** One rule of the message input, checked each time the input's text or photo changes. */
fun interface InputValidator {
    fun validate(): InputValidation
}

/**
 * isValid: text and a photo may be entered; isComplete: the message may be sent. The input takes
 * the first incomplete result of its rules.
 */
data class InputValidation(val isValid: Boolean, val isComplete: Boolean)
