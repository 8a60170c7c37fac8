/*
 * Binds the credits fragment's views to two view-model flows, each collected in its own job on the
 * given scope. Credit loading hides the content and then fades it back in, while purchase loading
 * shows or hides the loader.
 */
package unnamed

import android.view.View
import android.view.animation.DecelerateInterpolator
import com.belrelix.second.phone.feature.subscription.ui.sn.SnCreditsFragment
import kotlinx.coroutines.CoroutineScope

class SnCreditsSetupCoroutine(private val fragment: SnCreditsFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launchJob {
            fragment.viewModel.loadingState.collect { creditsLoading ->
                if (creditsLoading) {
                    // Making the content fully transparent while loading sets up the fade-in check
                    // below.
                    fragment.binding.content.alpha = 0.0f
                } else {
                    with(fragment.binding) {
                        loader.root.visibility = View.GONE
                        // Fades only from exactly 0, taking alpha from 0 to 1 over 1000 ms, so a
                        // repeated false while content is visible does not restart the animation.
                        if (content.alpha == 0.0f) {
                            fragment.binding.content.animate().alpha(1.0f)
                                .setInterpolator(DecelerateInterpolator())
                                .setDuration(1000L)
                                .start()
                        }
                    }
                }
            }
        }

        scope.launchJob {
            // Both jobs write the loader's visibility, so whichever flow emits last decides
            // whether it shows.
            fragment.viewModel.purchaseLoading.collect { purchaseLoading ->
                fragment.binding.loader.root.visibility =
                    if (purchaseLoading) View.VISIBLE else View.GONE
            }
        }
    }
}
