/*
 * Holds a coroutine context, a size counter and two arrays of the same capacity, one of values and
 * one of ThreadAccessor entries.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class SlotHolder2(capacity: Int, val context: CoroutineContext) {
  val values = arrayOfNulls<Any>(capacity)
  var size = 0
  val continuations = arrayOfNulls<ThreadAccessor<Any>?>(capacity)
}
