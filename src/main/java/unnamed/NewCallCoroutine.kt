package unnamed

import com.belrelix.second.phone.core.ui.navigation.NewCallArgs
import kotlin.coroutines.Continuation

class NewCallCoroutine(
    val viewModel: RecentTabViewModel,
    receiver: Continuation<Any?>?
) : NewImplementation(2, receiver), Function2<Any?, Any?, Any?> {

    /**
     * The value is ignored. Each call builds a fresh instance bound to the new completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        NewCallCoroutine(viewModel, completion as Continuation<Any?>)

    /**
     * Runs the body at once on a new instance, resuming with Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as NewCallCoroutine).invokeSuspend(kotlin.Result.success<Any?>(Unit))

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any {
        // A failed result is rethrown here, before any navigation happens.
        result.getOrThrow()
        viewModel.navigate(viewModel.uiEventQueue.create(NewCallArgs()))
        return Unit
    }
}
