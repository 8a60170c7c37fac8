/*
 * Coroutine body that reads the call view model from secondFragment and passes it to
 * fragment.updateBadge. It then finishes with Unit without ever suspending.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import com.belrelix.second.phone.secondphone.view.fragment.MainFragment
import kotlin.Unit

class PurchaseNumberCollectCoroutine(
    val fragment: MainFragment,
    val secondFragment: MainFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Makes a fresh instance bound to the same two fragments; the scope value is not kept.
        return PurchaseNumberCollectCoroutine(fragment, secondFragment, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 is cast to CoroutineScope and p2 to a continuation, so arguments of any other type
        // throw ClassCastException.
        return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as PurchaseNumberCollectCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mayBeSELECTOR = CoroutineSingletons.COROUTINE_SUSPENDED
        // A failed result is rethrown here before either fragment is touched.
        throwOnFailure(result)
        val callState = secondFragment.getCallViewModel()
        fragment.updateBadge(callState)
        return Unit
    }
}
