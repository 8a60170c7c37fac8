/*
 * Holds a static default integer of zero, exposed as a plain field.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

object StaticCacheHolder {
  @JvmField
  val DEFAULT_VALUE: Int = 0

  init {
    ConcurrentHashMap<Any, Any>()
  }
}
