/*
 * Extensions that render an AlertText through CountryUiMapper.resolveText. The switcher version
 * calls setText only when the resolved text differs from its current TextView's text.
 */
@file:JvmName("TextBindingKt")

package unnamed

import android.widget.TextSwitcher
import android.widget.TextView
import com.belrelix.second.phone.core.ui.model.AlertText

fun TextSwitcher.updateSwitcherText(model: AlertText) {
    val oldText = context?.let { CountryUiMapper.resolveText(model, it) }
    if (oldText != (currentView as? TextView)?.text) {
        setText(CountryUiMapper.resolveText(model, context))
    }
}

fun TextView.setModelText(text: AlertText) {
    setText(CountryUiMapper.resolveText(text, context))
}
