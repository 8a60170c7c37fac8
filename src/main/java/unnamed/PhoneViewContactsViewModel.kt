/*
 * Contacts view model that lists only device contacts and keeps the banner hidden. It still
 * exposes the banner flow as a StateFlow and, when a banner is closed, tracks the event and then
 * runs the repository action that banner maps to.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PhoneViewContactsViewModel(
    private val  contactRepository: ContactRepository,
    contactNameFormatter: ContactNameFormatter,
    private val contactsUseCase: BannerInteractor,
    private val  bannerState: EventTracker,
    private val bannerRepository: PhoneAuthRepository,

    ) : BaseContactsViewModel(contactRepository, contactNameFormatter, ContactsOptions()) {

    /**
     * The banner is never shown here, whatever contactsFlow holds.
     */
    override val isBannerVisible: Boolean
        get() = false

    /** The device's address book contacts. */
    override fun isListed(contact: FullContactInfo) = !contact.isRemoteContact


    /**
     * The flow starts as None and, under WhileSubscribed(5_000), keeps its upstream active for 5
     * seconds after the last subscriber leaves.
     */
    val contactsFlow: StateFlow<BannerType> = contactsUseCase.bannerFlow().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        BannerType.None
    )

    fun closeInAppBanner(banner: BannerType) {
        // Tracking runs synchronously, so the event is recorded before any repository work starts.
        bannerState.onPaymentError(banner,"contacts")

        viewModelScope.launch {
            viewModelScope.launch {
                // Notifications, Sound, Vibration and AutoSync turn their settings on; both
                // profile variants sync the profile; Backup and History load data; any other
                // banner, None included, does nothing.
                when (banner) {
                    BannerType.Notifications -> bannerRepository.setNotificationsEnabled(true)
                    is BannerType.ProfileSync,
                    is BannerType.ProfileUpdate -> bannerRepository.syncProfile()
                    BannerType.Backup -> bannerRepository.loadBackup()
                    BannerType.Sound -> bannerRepository.setSoundEnabled(true)
                    BannerType.Vibration -> bannerRepository.setVibrationEnabled(true)
                    BannerType.History -> bannerRepository.fetchHistory()
                    BannerType.AutoSync -> bannerRepository.setAutoSyncEnabled(true)
                    else -> {}
                }
            }
        }
    }
}
