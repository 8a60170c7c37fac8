package extensions

import com.belrelix.second.phone.core.ui.model.UiText
import com.belrelix.second.phone.core.ui.model.textOf
import java.util.Locale

/** The name of the country [regionCode] (an ISO code such as "US") in the user's language. */
fun regionOf(regionCode: String): UiText = textOf(Locale("", regionCode).displayCountry)
