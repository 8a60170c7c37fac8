/*
 * An Identifiable UI item that pairs a code with its formatted name-and-code text.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText

data class StateItemUi2(
    override val id: String,
    val code: String,
    val nameWithCode: AlertText.TextResFormatted
) : Identifiable
