package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The blocked-account dialog (VerificationAlertDialog): its support action hands the dialog the
 * support page of this user to open.
 */
class VerificationAlertDialogViewModel(
    private val appUrls: AppUrlsProvider,
) : BaseViewModel() {

    val _supportMessage = MutableSharedFlow<String>()

    /** What the dialog opens for the user: the support page. */
    val messages: SharedFlow<String> = _supportMessage.asSharedFlow()

    fun openSupport() {
        viewModelScope.launch { _supportMessage.emit(appUrls.buildSupportUrl()) }
    }
}
