/*
 * Parcelable arguments for the country selection screen, read from the fragment's bundle under
 * ARGS and handed to its view model; tariffId may be null.
 */
package com.belrelix.second.phone.feature.number.ui.v2.country

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CountrySelectionSource
import unnamed.SubscriptionSource
import unnamed.SubscriptionType

@Parcelize
data class NewSelectNumberCountryArgs(
    val tariffId: Int?,
    val source: CountrySelectionSource,
    val forVerification: Boolean,
    val subscriptionSource: SubscriptionSource,
    val subscriptionType: SubscriptionType
) : Parcelable
