/*
 * Resumes setLocationIpWho on the manager after a suspension, keeping the result it was handed.
 */
package unnamed

import com.sollebex.lib.banner.utils.Logger

/** @see LocationPreferenceManager.setLocationIpWho */
internal class SetLocationIpWhoContinuation(
    private val manager: LocationPreferenceManager,
    completion: ContinuationImpl2?
) : ContinuationImpl2(completion) {
    private var logger: Logger? = null
    private var `result`: Any? = null
    private var label = 0
    public override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Sets the top bit of label while keeping its lower bits. The call then reenters
        // setLocationIpWho with null arguments and this object.
        this.label = label or Int.MIN_VALUE
        return manager.setLocationIpWho(null, null, null, this)
    }
}
