package unnamed

import android.content.Context
import com.belrelix.second.phone.core.ui.model.AlertText

/**
 * Turns a screen's [AlertText] models (resource, formatted resource or plain text) into the text a
 * view shows.
 */
object CountryUiMapper {
    fun resolveText(text: AlertText, context: Context): CharSequence = unnamed.resolveText(text, context)
}
