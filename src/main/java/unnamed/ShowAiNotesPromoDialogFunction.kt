package unnamed

import com.belrelix.second.phone.R
import unnamed.BaseViewModel.Companion.navigateWithDefaults

class ShowAiNotesPromoDialogFunction(private val viewModel: HomeTabViewModel) {

  suspend operator fun invoke() {
    // Navigates by a global action, so it works from any destination.
    viewModel.navigateWithDefaults(R.id.global_to_ai_notes_promo)
    // Offered once: the AI notes offer counts as closed from now on (hasBannerFlow).
    viewModel.bannerManager.setVibrationEnabled(true)
  }
}
