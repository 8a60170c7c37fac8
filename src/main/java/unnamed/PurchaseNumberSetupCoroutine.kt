package unnamed

import com.belrelix.second.phone.secondphone.view.fragment.MainFragment
import kotlin.Unit

class PurchaseNumberSetupCoroutine(
    val fragment: MainFragment,
    val secondFragment: MainFragment,
    completion: r71<Any?>?,
) : se7(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started and 1 means resumed after the call to ac6.a suspended.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: r71<*>): r71<Unit> {
        return PurchaseNumberSetupCoroutine(fragment, secondFragment, completion as r71<Any?>) as r71<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ab1?, p2 as r71<*>) as PurchaseNumberSetupCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mayBeSELECTOR = cb1.COROUTINE_SUSPENDED
        if (label != 0) {
            // On resumption only the result is passed to we6.b, because the lifecycle work already
            // ran.
            if (label == 1) {
                we6.b(result)
                return Unit
            }
            b10.a("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        we6.b(result)
        // This uses the view lifecycle owner, not the fragment's own lifecycle.
        val lifecycle = fragment.viewLifecycleOwner.getLifecycle()
        val state = t54.b.DESTROYED
        val coroutine = PurchaseNumberLifecycleCoroutine(fragment, secondFragment, null)
        // The label is set before the call so that a later resume takes the label-1 branch.
        this.label = 1
        // The suspension marker is passed straight up so the caller suspends.
        return if (ac6.a(lifecycle, coroutine, this) === mayBeSELECTOR) mayBeSELECTOR else Unit
    }

}
