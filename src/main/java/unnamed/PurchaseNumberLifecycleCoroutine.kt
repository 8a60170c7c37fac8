package unnamed

import com.belrelix.second.phone.secondphone.view.fragment.MainFragment
import kotlin.Unit

class PurchaseNumberLifecycleCoroutine(
    val fragment: MainFragment,
    val secondFragment: MainFragment,
    completion: r71<Any?>?,
) : se7(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * This is set from create's value, and invoke always goes through create first.
     */
    var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: r71<*>): r71<Unit> {
        val coroutine = PurchaseNumberLifecycleCoroutine(fragment, secondFragment, completion as r71<Any?>)
        coroutine.scope = value
        return coroutine as r71<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ab1?, p2 as r71<*>) as PurchaseNumberLifecycleCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A null value given to create fails this cast.
        val scope = this.scope as ab1
        val mayBeSELECTOR = cb1.COROUTINE_SUSPENDED
        we6.b(result)
        // The collecting coroutine is started in scope and not waited on, so this body never
        // suspends.
        x10.e(scope, null, null,
            PurchaseNumberCollectCoroutine(fragment, secondFragment, null),
            3
        )
        return Unit
    }


}
