package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts a query update on the fragment's view model for every non-null query.
 */
class QueryChangedHandler (
    private val fragment: HtmlBannerFragment
) : Lambda<Unit>(1),  (String?) -> Unit {

    /**
     * The launch uses viewModelScope, so pending updates are cancelled when the view model is
     * cleared.
     */
    override fun invoke(query: String?) {
        query?.let {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadUrl(it) }
        }
    }
}
