/*
 * Always reports valid, and reports complete once an icon exists or text is non-empty; for
 * example, empty text with a null icon is incomplete.
 */
package unnamed

import android.graphics.drawable.Drawable
import unnamed.InputValidation as ValidationResult

class TextIconState(
    val text: CharSequence?,
    val icon: Drawable?
) : BaseRegistration() {
    override fun validate(): ValidationResult {
        return ValidationResult(
            isValid = true,
            isComplete = icon != null || !text.isNullOrEmpty()
        )
    }
}
