package unnamed

/**
 * View model whose only state is the delayer passed in as errorState.
 */
class ErrorStateHolder(
    val errorState: SuspendingDelayer
) : BaseViewModel()
