package utils

import androidx.annotation.StringRes
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.core.ui.model.UiText
import unnamed.FlagImages

/** The flag image of the country [code] (ISO 3166 alpha-2). */
fun flagOf(code: String): ImageUi.ImagePath = FlagImages.flagImagePath(code)

/** The string [resId] formatted with [args], resolved when it is shown. */
fun formatResource(@StringRes resId: Int, vararg args: Any): UiText = AlertText.TextResFormatted(resId, args.toList())
