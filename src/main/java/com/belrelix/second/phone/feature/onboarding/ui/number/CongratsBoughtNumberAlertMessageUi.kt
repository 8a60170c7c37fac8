/*
 * Builds the alert shown after a phone number is bought, and the key that alert reports back
 * under. Only the number varies between instances. The title, formatted description, icon, button
 * labels and event are fixed in the constructor call, so parceling carries just the number.
 */
package com.belrelix.second.phone.feature.onboarding.ui.number

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.belrelix.second.phone.core.ui.model.AlertMessageUi
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.onboarding.ui.R

import unnamed.ScreenKey

/**
 * The number is passed as the only format argument of the description text, so it appears inside
 * that string.
 */
data class CongratsBoughtNumberAlertMessageUi(
    val number: CharSequence
) : AlertMessageUi(
    titleResId = R.string.title_number_bought,
    icon = AlertText.TextResFormatted(
        resId = R.string.description_number_bought,
        args = listOf(number)
    ),
    iconResId = R.drawable.ic_congrats_24,
    positiveButton = AlertMessageUi.ButtonLabel.TextLabel(R.string.action_ok, null),
    negativeButton = AlertMessageUi.ButtonLabel.TextLabel(R.string.action_choose_another, null),
    event = OnboardingNumberAlert.CONGRATS_BOUGHT_NUMBER
) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CongratsBoughtNumberAlertMessageUi> {
            // Reads back the one CharSequence that writeToParcel wrote. The rest of the alert is
            // rebuilt by the constructor.
            override fun createFromParcel(parcel: Parcel) = CongratsBoughtNumberAlertMessageUi(
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<CongratsBoughtNumberAlertMessageUi>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The number is the only thing written, so createFromParcel must read exactly one CharSequence
     * to stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        TextUtils.writeToParcel(number, dest, flags)
}

/** Fragment-result keys of the onboarding number step's alerts. */
object OnboardingNumberAlert {
    @JvmField
    val CONGRATS_BOUGHT_NUMBER = ScreenKey<Unit>("OnboardingNumberAlert.CONGRATS_BOUGHT_NUMBER")
}
