package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.feature.number.ui.v2.address.NewAddressVerificationArgs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewAddressVerificationViewModel(
  val args: NewAddressVerificationArgs,
  val addressRepository: AddressRepository,
  val validator: NumbersRepository,
  val resourceProvider: ResourceProvider,
  val dispatchers: CoroutineDispatchers,
) : BaseViewModel() {

  /*region Fields*/

  val addressState = MutableStateFlow<Map<AddressField, String?>>(emptyMap())

  val phoneNumberState = MutableStateFlow(args.isoCountry)

  val loadingState = MutableStateFlow(false)
  val loadingFlow = loadingState.asStateFlow()

  val codeChannel = MutableSharedFlow<Throwable>()
  val countryCodeFlow = codeChannel.asSharedFlow()

  val resendActionFlow = MutableSharedFlow<Unit>().asSharedFlow()

  /**
   * Sharing starts with the first subscriber and never stops, and the value reads false until
   * then.
   */
  val sharedState = addressState.allFieldsFilled(this).stateIn(viewModelScope, SharingStarted.Lazily, false)

  /*endregion Fields*/

  /*region Init*/

  /** What the screen shows: only whether a request is running. */
  val state: StateFlow<ScreenState> = loadingFlow
    .map { ScreenState(isLoading = it) }
    .stateIn(viewModelScope, SharingStarted.Eagerly, ScreenState(isLoading = false))

  init {
    // Each navigation (on to the purchase, or back) clears the loading flag, so the screen is
    // usable again when the user comes back to it.
    navigation
      .onEach { loadingState.value = false }
      .launchIn(viewModelScope)
    // A failed verification is shown to the user.
    countryCodeFlow
      .onEach { showError(it) }
      .launchIn(viewModelScope)
  }

  /*endregion Init*/

  /*region Verification*/

  /** Sends the address; once it is verified the purchase goes on to the number's last step. */
  fun verifyAddress() {
    viewModelScope.launch { NewAddressSuspendLambda(this@NewAddressVerificationViewModel).invoke(this) }
  }

  /*endregion Verification*/

  /*region UI*/

  fun updateField(field: AddressField, value: CharSequence?) {
    val fields = addressState.value.toMutableMap()
    // Null or blank input is stored as null rather than as whitespace.
    fields[field] = value?.takeUnless { i -> i.isBlank() }?.toString()
    // The whole snapshot taken above replaces the current value.
    addressState.update { fields }
  }

  /*endregion UI*/

  /*region Navigation*/

  override fun goBack() {
    // The held number is let go first; the selection is cleared and the screen left after that.
    val effect = { validator.clearSelection(); navigateBack() }
    viewModelScope.launch { removePreviousReservation(effect) }
  }

  fun backPressed() = goBack()

  /** The help center's page on the address verification. */
  fun openHelpCenter() = navigateWithString(HELP_CENTER_URL)

  /*endregion Navigation*/

  inner class UiEvent

  inner class UiEffect

  data class ScreenState(val isLoading: Boolean)

  private companion object {
    const val HELP_CENTER_URL = "https://app.example/help/"
  }
}
