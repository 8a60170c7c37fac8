package unnamed

import com.belrelix.second.phone.R
import unnamed.BaseViewModel.Companion.navigateWithDefaults

class ThirdNumberPromoCoroutine(
    private val viewModel: HomeTabViewModel
) {
    /**
     * Navigates to the third-number promo destination using the default navigation options.
     */
    suspend operator fun invoke() {
        viewModel.navigateWithDefaults(R.id.global_to_third_number_promo)
        // Offered once: the third number offer counts as closed from now on (canShowFlow).
        viewModel.bannerManager.loadBackup()
    }
}
