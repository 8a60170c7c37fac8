package unnamed

import com.sollebex.lib.banner.utils.Logger

class SetLocationIpInfoContinuation(
    val manager: LocationPreferenceManager,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
  var result: Any? = null

  var label: Int = 0

  var logger: Logger? = null

  override fun invokeSuspend(result: Any): Any? {
    this.result = result
    // Setting the sign bit of label tells setLocationIpInfo it is being resumed with this
    // continuation.
    this.label = this.label or Int.MIN_VALUE
    return manager.setLocationIpInfo(null, null, null, this)
  }
}
