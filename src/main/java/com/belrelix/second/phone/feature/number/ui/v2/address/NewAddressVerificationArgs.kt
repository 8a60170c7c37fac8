/*
 * Parcelable arguments for the address verification screen; the fragment reads them from its
 * bundle under ARGS_ADDRESS and passes them to its view model.
 */
package com.belrelix.second.phone.feature.number.ui.v2.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.SubscriptionSource
import unnamed.SubscriptionType

@Parcelize
data class NewAddressVerificationArgs(
    val isoCountry: String,
    val phoneNumber: String,
    val tariffGroup: Int?,
    val subscriptionSource: SubscriptionSource,
    val subscriptionType: SubscriptionType
) : Parcelable
