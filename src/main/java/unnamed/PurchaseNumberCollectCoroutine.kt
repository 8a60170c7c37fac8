package unnamed

import com.belrelix.second.phone.secondphone.view.fragment.MainFragment
import kotlin.Unit

class PurchaseNumberCollectCoroutine(
    val fragment: MainFragment,
    val secondFragment: MainFragment,
    completion: r71<Any?>?,
) : se7(2, completion), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: r71<*>): r71<Unit> {
        // The value argument is ignored because this body needs no scope.
        return PurchaseNumberCollectCoroutine(fragment, secondFragment, completion as r71<Any?>) as r71<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ab1?, p2 as r71<*>) as PurchaseNumberCollectCoroutine).invokeSuspend(Unit)
    }

    /**
     * Runs in one step with no label: it reads secondFragment's call view model and passes it to
     * fragment.updateBadge.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val mayBeSELECTOR = cb1.COROUTINE_SUSPENDED
        we6.b(result)
        val callState = secondFragment.getCallViewModel()
        fragment.updateBadge(callState)
        return Unit
    }
}
