/*
 * Turns each phone number input into a CountryCodeUi with the dial code, the ISO code and a flag
 * icon, and emits it downstream.
 */
package unnamed

import com.belrelix.second.phone.R
import kotlinx.coroutines.flow.FlowCollector
import com.belrelix.second.phone.core.ui.model.ImageUi

internal class VerificationNumberCollector(
        private val downstream: FlowCollector<CountryCodeUi>
    ) : FlowCollector<PhoneNumberInput> {
        override suspend fun emit(value: PhoneNumberInput) {
            val iso = value.country?.isoCode
            val icon = iso?.let(FlagImages::flagImagePath)
                ?: ImageUi.ImageRes(R.drawable.no_flag)
            downstream.emit(
                CountryCodeUi(
                    icon = icon,
                    code = value.dialCode,
                    country = iso
                )
            )
        }
    }
