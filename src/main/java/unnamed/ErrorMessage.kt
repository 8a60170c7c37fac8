/*
 * A closed set of user-facing error messages, each holding string resource ids for its title and
 * text plus optional literal strings. The data objects cover fixed cases, and Custom lets a caller
 * supply its own resources and strings.
 */
package unnamed

import androidx.annotation.StringRes

import com.belrelix.second.phone.R

/**
 * Every data object below leaves title and text null; only Custom can set them.
 */
sealed class ErrorMessage(
    @StringRes
    val titleRes: Int,

    @StringRes
    val textRes: Int,

    val title: String? = null,

    val text: String? = null
) {
    data object Common : ErrorMessage(
        titleRes = R.string.error_common_title,
        textRes = R.string.error_common_text
    )

    data object NoInternetConnection : ErrorMessage(
        titleRes = R.string.error_no_internet_connection_title,
        textRes = R.string.error_no_internet_connection_text
    )

    data object NumberNotAvailable : ErrorMessage(
        titleRes = R.string.error_number_in_not_available_title,
        textRes = R.string.error_number_is_not_available_text
    )

    data object InvalidNumber : ErrorMessage(
        titleRes = R.string.error_number_is_not_valid_title,
        textRes = R.string.error_number_is_not_valid_text
    )

    data object ServerMaintenance : ErrorMessage(
        titleRes = R.string.error_server_maintenance_title,
        textRes = R.string.error_server_maintenance_text
    )

    /**
     * Custom is a plain class, not a data class, so two Custom instances built from equal
     * arguments are not equal under ==.
     */
    class Custom(
        @StringRes
        titleRes: Int,

        @StringRes
        textRes: Int,

        title: String?,
        text: String?
    ) : ErrorMessage(
        titleRes = titleRes,
        textRes = textRes,
        title = title,
        text = text
    )
}
