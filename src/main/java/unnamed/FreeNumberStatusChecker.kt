package unnamed

import androidx.core.os.bundleOf
import com.belrelix.second.phone.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A message from the free number, or from no number while free numbers are offered, waits for the
 * free-number dialog: its OK takes the free number (claimed from the server when the user holds
 * none yet) as the selected number, then the check goes on.
 */
class FreeNumberStatusChecker(
    private val repository: Repository,
    private val api: PhoneApi,
) {
    private val dialogs = MutableSharedFlow<NavEvent>(extraBufferCapacity = 1)

    /** The free-number dialog, opened by the view model that asked. */
    val navigation: SharedFlow<NavEvent> = dialogs

    private var onChecked: (suspend () -> Unit)? = null

    /** Opens the free-number dialog; [onChecked] runs once the user took the free number ([onFreeNumberTaken]). */
    suspend fun check(onChecked: suspend () -> Unit) {
        this.onChecked = onChecked
        dialogs.emit(NavEvent.NavigateTo(R.id.freeNumberDialog, bundleOf("isCall" to false)))
    }

    /**
     * The dialog's OK. Without an active free number one is claimed (POST phones/free) and the
     * numbers are read again; the free number is selected. A claim the server refuses (no free
     * number left) selects nothing, so the check that follows opens the purchase.
     */
    suspend fun onFreeNumberTaken() {
        if (freeNumber() == null && api.getFreeNumber() is ApiResult.Success) repository.syncUserProfile()
        freeNumber()?.let { repository.selectNumber(it.id) }
        onChecked?.invoke()
        onChecked = null
    }

    private suspend fun freeNumber(): UserPhoneNumber? =
        repository.fetchItems().firstOrNull { it.isFreeTariff && it.isActive }
}
