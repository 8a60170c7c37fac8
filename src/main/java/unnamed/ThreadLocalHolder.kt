/*
 * Holds a private array of four separate ThreadLocal instances and an index constant.
 */
package unnamed

object ThreadLocalHolder {
    private val threadLocals =
        arrayOfNulls<ThreadLocal<Any>>(4).map { ThreadLocal<Any>() }.toTypedArray()
    const val INITIAL_INDEX = 0
}
