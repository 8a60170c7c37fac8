package unnamed

/**
 * Implementations expose three flows, plus reset, refresh and a loading switch.
 */
interface Controller {

    val adapterHolder : BooleanMappedFlow

    val router : AppStartCountFlow

    val lifecycleHandler : OpenAdShownFlow

    fun reset()

    fun refresh()

    fun setLoading(state : Boolean)
}
