/*
 * List row model for a state, holding its identifier, its code and a display name that includes
 * the code.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText

data class StateItemUi(
    override val id: String,
    val code: String,
    val nameWithCode: AlertText,
) : Identifiable<String>
