/*
 * A yf0 whose call always throws, reporting no member, no parameter types and a void return type.
 */
package unnamed

import java.lang.reflect.Member
import java.lang.reflect.Type

object UnsupportedCallable : yf0 {
    override fun call(args: Array<Any?>): Any? {
        throw UnsupportedOperationException("call/callBy are not supported for this declaration.")
    }

    override fun b(): Member? = null
    override fun a(): List<Type> = emptyList()
    override fun getReturnType(): Type = Void.TYPE
}
