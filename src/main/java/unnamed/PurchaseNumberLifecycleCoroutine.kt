/*
 * Coroutine body that launches a PurchaseNumberCollectCoroutine in the scope it receives and
 * returns at once. create stores that scope in the scope field, and invokeSuspend reads it back.
 * invokeSuspend must therefore run on an instance made by create or invoke; otherwise the cast of
 * the null field throws.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import com.belrelix.second.phone.secondphone.view.fragment.MainFragment
import kotlin.Unit

class PurchaseNumberLifecycleCoroutine(
    val fragment: MainFragment,
    val secondFragment: MainFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Receiver handed to create; it stays null until create runs.
     */
    var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = PurchaseNumberLifecycleCoroutine(fragment, secondFragment, completion as Continuation<Any?>)
        coroutine.scope = value
        return coroutine as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as PurchaseNumberLifecycleCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Throws when scope is still null, because null cannot be cast to the non-null
        // CoroutineScope.
        val scope = this.scope as CoroutineScope
        val mayBeSELECTOR = CoroutineSingletons.COROUTINE_SUSPENDED
        throwOnFailure(result)
        // The child is not awaited, so this body returns Unit while the collect work goes on in
        // the scope and is cancelled with it.
        scope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT,
            PurchaseNumberCollectCoroutine(fragment, secondFragment, null) as suspend CoroutineScope.() -> Unit
        )
        return Unit
    }


}
