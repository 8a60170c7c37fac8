/*
 * Turns a BannerType into the four parts of an in-app promo banner: a background image, a badge
 * icon, a title and a message. Each function runs its own when over the type, so what a type gets
 * differs from function to function. AiNotes and ThirdNumber get a title and message but no image
 * or badge, and Widgets gets a background but no badge. LockedNumber and LockedNumberOffer are
 * matched with is, the rest by equality, and any type not listed falls to else, giving NoImage or
 * AlertText.Empty.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi

fun BannerType.toImage(): ImageUi {
    val sc = this
    // Raw drawable resource ids
    val res = when (sc) {
        is BannerType.LockedNumber, is BannerType.LockedNumberOffer -> 2131230986
        // Types with no background return NoImage straight away, so the wrap at the end only ever
        // receives a real id.
        BannerType.Empty -> return ImageUi.NoImage
        BannerType.SpecialOffer -> 2131230988
        BannerType.Trial -> 2131230985
        BannerType.Referral -> R.drawable.bg_inapp_referral
        BannerType.Widgets -> R.drawable.bg_inapp_widgets
        BannerType.AiNotes -> return ImageUi.NoImage
        BannerType.ThirdNumber -> return ImageUi.NoImage
        else -> return ImageUi.NoImage
    }

    // Reached only by branches that yield an id; for example Referral gives
    // ImageRes(R.drawable.bg_inapp_referral).
    return ImageUi.ImageRes(res)
}

fun BannerType.toBadgeImage(): ImageUi {
    val sc = this
    // Branches that return early have type Nothing, so res can stay a plain Int.
    val res: Int = when(sc) {
        is BannerType.LockedNumber -> R.drawable.ic_inapp_locked
        is BannerType.LockedNumberOffer -> R.drawable.ic_inapp_locked
        BannerType.Empty -> return ImageUi.NoImage
        BannerType.SpecialOffer -> R.drawable.ic_inapp_special_offer
        BannerType.Trial -> R.drawable.ic_inapp_free
        BannerType.Referral -> R.drawable.ic_inapp_referral
        // Widgets has a background in toImage but gets no badge here.
        BannerType.Widgets -> return ImageUi.NoImage
        BannerType.AiNotes -> return ImageUi.NoImage
        BannerType.ThirdNumber -> return ImageUi.NoImage
        else -> return ImageUi.NoImage
    }

    return ImageUi.ImageRes(res)
}

/**
 * Each mapper names every in-app promo BannerType; the other banner types get no image and no text.
 */
fun BannerType.toTitle(): AlertText {
    val sc = this
    // Both locked-number types share one title string and the same format argument list,
    // listOf(2), so their titles come out identical.
    return when (sc) {
        is BannerType.LockedNumber -> AlertText.TextResFormatted(R.string.in_app_locked_number_title, listOf(2))
        BannerType.Empty -> AlertText.Empty
        BannerType.SpecialOffer -> AlertText.TextRes(R.string.in_app_special_offer_title)
        BannerType.Trial -> AlertText.TextRes(R.string.in_app_trial_title)
        BannerType.Referral -> AlertText.TextRes(R.string.referral_inapp_title)
        BannerType.Widgets -> AlertText.TextRes(R.string.widgets_inapp_title)
        is BannerType.LockedNumberOffer -> AlertText.TextResFormatted(R.string.in_app_locked_number_title, listOf(2))
        BannerType.AiNotes -> AlertText.TextRes(R.string.ai_notes_promo_title)
        BannerType.ThirdNumber -> AlertText.TextRes(R.string.third_number_inapp_title)
        else -> AlertText.Empty
    }
}

/**
 * Mirrors toTitle case for case with message strings; the locked-number types again pass
 * listOf(2).
 */
fun BannerType.toMessage(): AlertText {
    val sc = this
    return when (sc) {
        is BannerType.LockedNumber -> AlertText.TextResFormatted(R.string.in_app_locked_number_message, listOf(2))
        BannerType.Empty -> AlertText.Empty
        BannerType.SpecialOffer -> AlertText.TextRes(R.string.in_app_special_offer_message)
        BannerType.Trial -> AlertText.TextRes(R.string.in_app_trial_message)
        BannerType.Referral -> AlertText.TextRes(R.string.referral_inapp_message)
        BannerType.Widgets -> AlertText.TextRes(R.string.widgets_inapp_message)
        is BannerType.LockedNumberOffer -> AlertText.TextResFormatted(R.string.in_app_locked_number_message, listOf(2))
        BannerType.AiNotes -> AlertText.TextRes(R.string.ai_notes_promo_message)
        BannerType.ThirdNumber -> AlertText.TextRes(R.string.third_number_inapp_message)
        else -> AlertText.Empty
    }
}
