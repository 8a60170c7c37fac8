package unnamed

class CloseInAppBannerCoroutine(private val viewModel: HomeTabViewModel, private val item : BannerType) {
    suspend operator fun invoke() {
        val bannerManager = viewModel.bannerManager
        // Each banner that BannerInteractorImpl chooses stores its closed mark (SubscriptionChecker);
        // types not listed, such as None, are ignored.
        when (item) {
            BannerType.SpecialOffer -> {
                bannerManager.setSoundEnabled(true)
            }
            BannerType.Trial -> {
                bannerManager.setNotificationsEnabled(true)
            }
            is BannerType.LockedNumber, is BannerType.LockedNumberOffer -> {
                bannerManager.syncProfile()
            }
            BannerType.Referral -> {
                bannerManager.fetchHistory()
            }
            BannerType.Widgets -> {
                bannerManager.setAutoSyncEnabled(true)
            }
            BannerType.AiNotes -> {
                bannerManager.setVibrationEnabled(true)
            }
            BannerType.ThirdNumber -> {
                bannerManager.loadBackup()
            }
            else -> {

            }
        }
    }
}
