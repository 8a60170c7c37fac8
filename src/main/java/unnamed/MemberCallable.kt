/*
 * Wraps a reflective Member behind one call taking an argument array, and exposes its parameter
 * and return types. Checks offers a guard that compares the argument count with the parameter
 * count.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface MemberCallable<M : Member> {
    val member: M

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<Any?>): Any?

    val returnType: Type

    val parameterTypes: List<Type>

    object Checks {
        @JvmStatic
        fun <M : Member> verifyArgumentCount(callable: MemberCallable<out M>, args: Array<Any?>) {

            // For example, 2 parameter types and 2 args pass silently, while 2 types and 3 args
            // hand a message to Logger2.fail.
            if (callable.parameterTypes.size == args.size) return

            Logger2.fail(
                "Callable expects ${callable.parameterTypes.size} arguments, but ${args.size} " +
                        "were provided."
            )
        }

    }
}
