package unnamed

import androidx.core.os.bundleOf
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.call.ui.activity.CallActivity
import com.belrelix.second.phone.feature.country.ui.CountriesArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The navigation to a call, which records through the microphone: the call screen, from the
 * user's number to the typed one (the keypad's calls).
 */
class MicrophonePermissionNavigationFactory {
    fun create(callerNumber: String, recipientNumber: String): NavEvent = NavEvent.NavigateTo(
        R.id.action_global_to_callActivity,
        CallActivity.createArguments(callerNumber, recipientNumber),
        R.id.mainFragment,
        false
    )
}

/** The keypad's country button: the country list that picks a calling code. */
class NavigateToCountriesFactory {
    fun create(defaultCountry: String?): NavEvent = NavEvent.NavigateTo(
        R.id.countriesFragment,
        // The key CountriesFragment reads its arguments by.
        bundleOf("CountriesArgs" to CountriesArgs.SelectCode(defaultCountry)),
    )
}

/** The country list's answer: the calling code picked there for the keypad. */
class SelectCountryResultRepository {
    private val results = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    val selectCountryResult: Flow<Int> = results

    fun onCountrySelected(dialCode: Int) {
        results.tryEmit(dialCode)
    }
}
