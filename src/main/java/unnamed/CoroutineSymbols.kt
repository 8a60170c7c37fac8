/*
 * Defines named marker values for coroutine states and results, plus a result processor that
 * ignores its three arguments and always returns null.
 */
package unnamed

@JvmField
val REG_SYMBOL = AngleWrapper("STATE_REG")

@JvmField
val COMPLETED_SYMBOL = AngleWrapper("STATE_COMPLETED")

@JvmField
val CANCELLED_SYMBOL = AngleWrapper("STATE_CANCELLED")

@JvmField
val NO_RESULT_SYMBOL = AngleWrapper("NO_RESULT")

@JvmField
val PARAM_CLAUSE_0_SYMBOL = AngleWrapper("PARAM_CLAUSE_0")

object NullResultFunction : ResultProcessor {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = null
}
