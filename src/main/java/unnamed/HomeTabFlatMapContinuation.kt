package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/**
 * Whether the widgets dialog is offered for the selected number (WidgetsDialogCondition): the
 * dialog is not closed yet, the number is active and it has had exactly one incoming call.
 */
class HomeTabFlatMapContinuation(
    private val viewModel: HomeTabViewModel
) : suspend (Session?) -> Flow<Boolean> {

    /** The form the view model builds it in (the decompiled continuation argument is always null). */
    constructor(completion: Any?, viewModel: HomeTabViewModel) : this(viewModel)

    override suspend fun invoke(session: Session?): Flow<Boolean> {
        // Without a selected number there is nothing to offer.
        if (session == null) return flowOf(false)
        return combine(
            viewModel.callLogRepository.getContactSource(session.number),
            viewModel.callRepository.debugFlag,
        ) { calls, closed -> WidgetsDialogCondition.check(calls, closed, session.isActive) }
    }
}
