/*
 * Coroutine body that ties fragment's view lifecycle to PurchaseNumberLifecycleCoroutine through
 * repeatOnLifecycle with state STARTED. That inner body starts each time the view reaches STARTED
 * and is cancelled when the view drops below it. Each run launches a collect coroutine that
 * updates the badge. invokeSuspend works as a two-state machine driven by label: the first call
 * starts repeatOnLifecycle, and the call after resumption only checks the result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.RepeatOnLifecycleKt
import com.belrelix.second.phone.secondphone.view.fragment.MainFragment
import kotlin.Unit

class PurchaseNumberSetupCoroutine(
    val fragment: MainFragment,
    val secondFragment: MainFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started and 1 means resumed after the call to repeatOnLifecycle suspended.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PurchaseNumberSetupCoroutine(fragment, secondFragment, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as PurchaseNumberSetupCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mayBeSELECTOR = CoroutineSingletons.COROUTINE_SUSPENDED
        // A nonzero label means the body is being resumed; any label other than 1 is an invalid
        // state.
        if (label != 0) {
            // On resumption only the result is passed to throwOnFailure, because the lifecycle work already
            // ran.
            if (label == 1) {
                throwOnFailure(result)
                return Unit
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        throwOnFailure(result)
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view, so this
        // must run while the view exists.
        val lifecycle = fragment.viewLifecycleOwner.getLifecycle()
        val state = Lifecycle.State.STARTED
        val coroutine = PurchaseNumberLifecycleCoroutine(fragment, secondFragment, null)
        // label is set before the call, so a resumption after suspension takes the label 1 branch
        // and does not start the lifecycle work again.
        this.label = 1
        // When repeatOnLifecycle suspends, COROUTINE_SUSPENDED goes back to the caller; otherwise
        // the call already finished and the body completes with Unit.
        return if (RepeatOnLifecycleKt.repeatOnLifecycle(lifecycle, state, coroutine, this) === mayBeSELECTOR) mayBeSELECTOR else Unit
    }

}
