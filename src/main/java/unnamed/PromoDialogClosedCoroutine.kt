/*
 * A suspend function object. When launched, it calls updateProfile on the view model's feature
 * flags, in whatever coroutine launches it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import com.belrelix.second.phone.secondphone.view.fragment.MainViewModel

// Work launched by MainViewModel's onPromoDialogClosed.
class PromoDialogClosedCoroutine(
    val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.featureFlags.updateProfile()
    }
}
