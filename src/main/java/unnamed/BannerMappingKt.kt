/*
 * Maps each BannerType case to a string key. Both locked-number variants share one key, and Empty
 * returns the same fallback key as any unlisted case.
 */
package unnamed

val BannerType.key: String
    get() = when (this) {
        is BannerType.LockedNumber -> "locked_banner"
        BannerType.Empty -> ""
        is BannerType.LockedNumberOffer -> "locked_banner"
        BannerType.SpecialOffer -> "special_offer"
        BannerType.Trial -> "trial_banner"
        BannerType.Referral -> "referral_banner"
        BannerType.Widgets -> "widgets"
        BannerType.AiNotes -> "ai_notes_promo"
        BannerType.ThirdNumber -> "add_line"
        else -> ""
    }
