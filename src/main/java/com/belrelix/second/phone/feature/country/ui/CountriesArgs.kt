/*
 * Parcelable modes for the country screen: code selection with an optional default country, or
 * TariffFrom or TariffTo.
 */
package com.belrelix.second.phone.feature.country.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface CountriesArgs : Parcelable {

    @Parcelize
    data class SelectCode(val defaultCountry: String?) : CountriesArgs

    @Parcelize
    object TariffFrom : CountriesArgs

    @Parcelize
    object TariffTo : CountriesArgs
}
