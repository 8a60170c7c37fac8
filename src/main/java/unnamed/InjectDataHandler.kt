/*
 * Receives a data string from the banner page, logs it, and passes it to the fragment view model's
 * injectData on the IO dispatcher.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InjectDataHandler(
    private val fragment: HtmlBannerFragment
) : Function1<String, Unit> {
    override fun invoke(data: String) {
        fragment.logger.d("InjectData", "InjectDataInterface: data=$data")
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.injectData(data) }
    }
}
