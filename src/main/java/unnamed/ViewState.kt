package unnamed

/**
 * Two stateless singletons, so when can match them without is.
 */
sealed class ViewState {
    object EmptyState : ViewState()
    object ContentState : ViewState()
    /** Nothing asked yet (the permission view models). */
    object Initial : ViewState()
}
