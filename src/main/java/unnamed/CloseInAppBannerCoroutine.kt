package unnamed

class CloseInAppBannerCoroutine(private val bannerManager: PhoneAuthRepository, private val item : BannerType) {
    /** The home tab's close; the messages and recents tabs hand the store in themselves. */
    constructor(viewModel: HomeTabViewModel, item: BannerType) : this(viewModel.bannerManager, item)

    suspend operator fun invoke() {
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
