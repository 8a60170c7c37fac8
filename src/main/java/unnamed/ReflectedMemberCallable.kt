/*
 * Exposes a reflected Method as a MemberCallable with a null member and the raw return class as
 * returnType. Bound invokes the method on a fixed receiver with all arguments, while Unbound takes
 * the receiver from the first argument.
 */
package unnamed

import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

sealed class ReflectedMemberCallable private constructor(
    protected val method: Method,
    override val parameterTypes: List<Type>
) : MemberCallable {

    protected val returnClass: Class<*> = method.returnType

    override val member: Member?
        get() = null

    override val returnType: Type
        get() = returnClass

    class Bound(private val boundReceiver: Any?, inMethod: Method) : ReflectedMemberCallable(inMethod,
        inMethod.genericParameterTypes.toList()), BoundCallable {
        override fun call(args: Array<Any?>): Any? {
            // The argument count is checked before invoke, so a mismatch fails first.
            verifyArgumentCount(args)

            return method.invoke(boundReceiver, *args.copyOf())
        }
    }

    class Unbound(inMethod: Method, inParameterTypes: List<Type>):
        ReflectedMemberCallable(inMethod, inParameterTypes) {
        override fun call(args: Array<Any?>): Any? {
            verifyArgumentCount(args)

            val receiver = args[0]
            // The first argument is the receiver, the rest are passed to the method
            val rest = if (args.size <= 1) emptyArray<Any?>() else args.copyOfRange(1, args.size)

            return method.invoke(receiver, *rest.copyOf())
        }
    }

}
