package unnamed

/**
 * Starts a query update on the fragment's view model for every non-null query.
 */
class QueryChangedHandler (
    private val fragment: HtmlBannerFragment
) : AbstractLambda(1),  (String?) -> Unit {

    /**
     * The launch uses viewModelScope, so pending updates are cancelled when the view model is
     * cleared.
     */
    override fun invoke(query: String?) {
        query?.let {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch(IoScheduler.instance, block = QueryUpdateBlock(viewModel, it, null))
        }
    }
}
