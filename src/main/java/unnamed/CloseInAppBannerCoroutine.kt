package unnamed

class CloseInAppBannerCoroutine(private val viewModel: HomeTabViewModel, private val item : BannerType) {
    suspend operator fun invoke() {
        val bannerManager = viewModel.bannerManager
        // Banner types not listed, such as None, are ignored.
        when (item) {
            is BannerType.NewNumber, is BannerType.NumberExpiring -> {
                bannerManager.closeNumberBanner()
            }
            BannerType.RateApp -> {
                bannerManager.closeRateAppBanner()
            }
            BannerType.Notifications -> {
                bannerManager.closeNotificationsBanner()
            }
            // These banners store a closed flag rather than calling a close method.
            BannerType.ThirdNumberPromo -> {
                bannerManager.setThirdNumberPromoClosed(true)
            }
            BannerType.DailyBonus -> {
                bannerManager.setDailyBonusBannerClosed(true)
            }
            BannerType.AiNotesPromo -> {
                bannerManager.setAiNotesPromoClosed(true)
            }
            BannerType.Voicemail -> {
                bannerManager.setVoicemailBannerClosed(true)
            }
            else -> {

            }
        }
    }
}
