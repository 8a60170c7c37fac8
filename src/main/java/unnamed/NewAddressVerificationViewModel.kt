package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.feature.number.ui.v2.address.NewAddressVerificationArgs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewAddressVerificationViewModel(
  val args: NewAddressVerificationArgs,
  val addressRepository: AddressRepository,
  val validator: NumbersRepository,
  val router: NewAddressRouter,
  val analytics: TokenStore,
  val resourceProvider: ResourceProvider,
  val dispatchers: CoroutineDispatchers,
) : BaseViewModel() {

  /*region Fields*/

  val addressState = MutableStateFlow<Map<AddressField, String?>>(emptyMap())

  val phoneNumberState = MutableStateFlow(args.isoCountry)
  /**
   * This is cold and runs only while collected. A new country cancels an unfinished initialization
   * for the previous one.
   */
  val verificationFlow = phoneNumberState.mapLatest(::initializeVerification)

  val loadingState = MutableStateFlow(false)
  val loadingFlow = loadingState.asStateFlow()

  val codeChannel = MutableSharedFlow<CreateSectionCall>()
  val countryCodeFlow = codeChannel.asSharedFlow()

  val resendActionFlow = MutableSharedFlow<Unit>().asSharedFlow()

  /**
   * Sharing starts with the first subscriber and never stops, and the value reads false until
   * then.
   */
  val sharedState = addressState.allFieldsFilled(this).stateIn(viewModelScope, SharingStarted.Lazily, false)

  /*endregion Fields*/

  /*region Init*/

  init {
    // Any analytics update clears the loading flag for as long as viewModelScope lives.
    analytics.updates()
      .onEach { loadingState.value = false }
      .launchIn(viewModelScope)
  }

  /*endregion Init*/

  /*region Verification*/

  private suspend fun initializeVerification(isoCountry: CountryCode?) = validator.initializeNumberVerification(
    isoCountry = isoCountry,
  )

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
    // Only the lambda is sent, and the router args are cleared when it is invoked.
    val effect = { router.setArgs(null) }
    viewModelScope.launch { sendUiEffect(effect) }
  }

  /*endregion Navigation*/

  inner class UiEvent

  inner class UiEffect
}
