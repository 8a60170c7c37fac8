/*
 * Maps the two credits error cases, empty and low, to the string resources for their title,
 * description and button text. A screen can render either case from one value.
 */
package unnamed

import com.belrelix.second.phone.R

enum class CreditsErrorType(val titleRes: Int, val descriptionRes: Int, val buttonRes: Int) {

    EMPTY(
        titleRes = R.string.credits_empty_error_title,
        descriptionRes = R.string.credits_empty_error_description,
        buttonRes = R.string.credits_empty_error_button
    ),
    LOW(
        titleRes = R.string.credits_low_error_title,
        descriptionRes = R.string.credits_low_error_description,
        buttonRes = R.string.credits_low_error_button
    )
}
