package unnamed

/**
 * View model whose only state is the review time store (the delayer of the review asks, as
 * AppReviewInteractorImpl takes it) passed in as errorState.
 */
class ReviewViewModel(
    val errorState: ReviewTimeStore
) : BaseViewModel()
