package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchQueryHandler(private val viewModel: HtmlBannerFragment) : Function1<String, Unit> {
  override fun invoke(query: String) {
    // Runs onQueryChanged on the main dispatcher in the scope held by solleBexConfig.
    viewModel.lifecycleScope.launch(Dispatchers.Main) {
      viewModel.onQueryChanged(query)
    }
  }
}
