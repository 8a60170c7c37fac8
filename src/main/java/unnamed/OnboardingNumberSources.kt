package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.onboarding.ui.number.FormattedPhoneNumber
import kotlinx.coroutines.flow.Flow

/** The user's numbers, as the onboarding's number screen reads the one in use. */
typealias ActivePhoneNumberInteractor = NumberRepository

/** The number in use, or null while the user has none. */
val NumberRepository.phoneNumber: Flow<UserPhoneNumber?>
    get() = observeSelected()

/** A number of the user's account, as the onboarding's number screen shows it. */
typealias PhoneNumber = UserPhoneNumber

/** The country the number belongs to. */
val UserPhoneNumber.regionCode: String
    get() = country

/** The onboarding-passed flag, as the onboarding's number screen sets it. */
typealias OnboardingFirstLaunchRepository = ConfigSource

/** The onboarding has been gone through: it is not shown again. */
suspend fun ConfigSource.markShown() {
    refresh()
}

/** The user has no number yet. */
object NoPhoneNumber : FormattedPhoneNumber(null, AlertText.Empty)
