package com.belrelix.second.phone.feature.onboarding.ui.number

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.belrelix.second.phone.core.ui.model.AlertMessageUi
import com.belrelix.second.phone.core.ui.model.TextUi
import com.belrelix.second.phone.feature.onboarding.ui.R

import onboardingnumber.OnboardingNumberAlert

/**
 * Every field except number is fixed here, so number is the only state that needs to go into the
 * parcel.
 */
data class CongratsBoughtNumberAlertMessageUi(
    val number: CharSequence
) : AlertMessageUi(
    titleResId = R.string.title_number_bought,
    description = TextUi.FormattedResource(
        resId = R.string.description_number_bought,
        args = listOf(number)
    ),
    iconResId = R.drawable.ic_congrats_24,
    positiveButton = AlertMessageUi.Button.Resource(R.string.action_ok, null),
    negativeButton = AlertMessageUi.Button.Resource(R.string.action_choose_another, null),
    result = OnboardingNumberAlert.CONGRATS_BOUGHT_NUMBER
) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CongratsBoughtNumberAlertMessageUi> {
            // Reads the single CharSequence that writeToParcel writes; the two must stay in step.
            override fun createFromParcel(parcel: Parcel) = CongratsBoughtNumberAlertMessageUi(
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<CongratsBoughtNumberAlertMessageUi>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * TextUtils keeps parcelable spans, so styled number text survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        TextUtils.writeToParcel(number, dest, flags)
}
