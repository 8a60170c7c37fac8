/*
 * Gives subscription block views a shared way to set the text and colour of their terms-of-use and
 * privacy-policy labels. Each subclass supplies those labels as concrete TextViews from its own
 * layout, and the class also holds the colour-resource set used to tint a switch.
 */
package com.belrelix.second.phone.feature.subscription.ui.subs

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrelix.second.phone.R

@Suppress("RestrictedApi")
abstract class BaseSubsBlockView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Subclasses return views from their bound layout, so the setters below work only after the
     * subclass has bound its layout.
     */
    abstract val privacyPolicy: TextView
    abstract val termsOfUse: TextView

    fun setPrivacyPolicyText(text: CharSequence) {
        privacyPolicy.text = text
    }

    fun setTermsOfUseText(text: CharSequence) {
        termsOfUse.text = text
    }

    /**
     * Takes a resolved colour int, not a resource id, and gives both labels the same colour.
     */
    fun setupLinksColor(@ColorInt color: Int) {
        termsOfUse.setTextColor(color)
        privacyPolicy.setTextColor(color)
    }

    /**
     * Holds colour resource ids that are resolved later against a context, and each default points
     * to an app colour resource.
     */
    data class SwitchColorScheme(
        @ColorRes val thumbNormalColor: Int = R.color.sub_default_sub_block_switch_thumb_normal_color,
        @ColorRes val thumbActiveColor: Int = R.color.sub_default_sub_block_switch_thumb_active_color,
        @ColorRes val trackNormal: Int = R.color.sub_default_sub_block_switch_track_normal_color,
        @ColorRes val trackActive: Int = R.color.sub_default_sub_block_switch_track_active_color,
    )
}
