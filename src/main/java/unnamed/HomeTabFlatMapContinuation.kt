package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

private suspend fun HomeTabViewModel.flatMapBody(
    flowCollector: FlowCollector<Any?>,
    session: Session?
) {
    // Without a session, a fixed number is observed so the flow still emits.
    val user = session?.phoneNumber ?: "+10000000000"
    // combine emits only after all four sources emit at least once.
    flowCollector.emitAll(
        combine(
            contactRepository.observeByNumber(user),
            voicemailService.observeByNumber(user),
            callRepository.observeCalls(),
            callRepository.observeCallCount(),
            HomeEvent::WidgetsDialogCondition,
        )
    )
}
