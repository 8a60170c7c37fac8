package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Callback form: invoke returns immediately, and the third number offer opens in viewModelScope.
 */
class ThirdNumberPromoRef(private val receiver: HomeTabViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.viewModelScope.launch {
            receiver.thirdNumberPromoCoroutine()
        }
    }
}
