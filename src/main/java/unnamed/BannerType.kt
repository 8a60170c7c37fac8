package unnamed

/**
 * A banner or promo that a screen shows. The in-app banner of the home screen is one of the first
 * nine (LockedNumber, LockedNumberOffer, Empty, SpecialOffer, Trial, Referral, Widgets, AiNotes,
 * ThirdNumber: see InAppPromoMapper and BannerMappingKt); the others are the banners, cards and
 * hints of the other screens. bannerKey names the banner in analytics.
 */
sealed class BannerType {

    val bannerKey: String
        get() = key

    // A locked number; subscriptionType is its tariff group
    data class LockedNumber(val subscriptionType: Int) : BannerType()

    // A locked number while another paid number is still active
    data class LockedNumberOffer(val subscriptionType: Int) : BannerType()

    data object Empty : BannerType()
    data object SpecialOffer : BannerType()
    data object Trial : BannerType()
    data object Referral : BannerType()
    data object Widgets : BannerType()
    data object AiNotes : BannerType()
    data object ThirdNumber : BannerType()

    data object ActivateCreditsBanner : BannerType()
    data object AdsCreditsBannerType : BannerType()
    data object AiNotesPromo : BannerType()
    data object AllDeclinedCallHintBath : BannerType()
    data object AutoSync : BannerType()
    data object Backup : BannerType()
    data object CallForwardingBanner : BannerType()
    data object CallRecorder : BannerType()
    data object Card : BannerType()
    data object ClaimDoubleBanner : BannerType()
    data object ContactHintBath : BannerType()
    data object ContactsHidden : BannerType()
    data object CreditsBanner : BannerType()
    data object DailyBonus : BannerType()
    data object DefaultBanner : BannerType()
    data object Hidden : BannerType()
    data object HighNpsSendoffBanner : BannerType()
    data object History : BannerType()
    data object LotteryBanner : BannerType()
    data object LowNpsSendoffBanner : BannerType()
    data object NewNumber : BannerType()
    data object NewNumberOffer : BannerType()
    data object None : BannerType()
    data object Notifications : BannerType()
    data object NotificationsBackupBath : BannerType()
    data object NumberExpiring : BannerType()
    data object Offer : BannerType()
    data object OfferCard : BannerType()
    data object OfferCardSecondary : BannerType()
    data object PERMISSION : BannerType()
    data object Profile : BannerType()
    data object ProfileSync : BannerType()
    data object ProfileUpdate : BannerType()
    data object Promo : BannerType()
    data object PromoPremiumForHalfPrice : BannerType()
    data object PromoUnlockPremium : BannerType()
    data object RateApp : BannerType()
    data object Restore : BannerType()
    data object ReviewBannerType : BannerType()
    data object SecondCreditsBanner : BannerType()
    data object ShareApp : BannerType()
    data object Sound : BannerType()
    data object Special : BannerType()
    data object ThirdNumberPromo : BannerType()
    data object UnsupportedDevicesBannerType : BannerType()
    data object Vibration : BannerType()
    data object Voicemail : BannerType()
}
