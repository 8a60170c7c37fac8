/*
 * Callable reference to searchMethodsInSupertypesWithoutBuiltinMagic: it reports the owner class,
 * name and JVM signature for reflection and forwards each call to the bound receiver.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import unnamed.Name

class SupertypeMethodSearchRef(
    arity: Int,
    receiver: Any?
) : FunctionReference(arity, receiver),
    Function1<Name, Any?> {

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(SupertypeMethodSearcher::class.java)
    }

    override fun getName(): String {
        return "searchMethodsInSupertypesWithoutBuiltinMagic"
    }

    override fun getSignature(): String {
        return "searchMethodsInSupertypesWithoutBuiltinMagic(Lorg/jetbrains/kotlin/name/Name;)Ljava/util/Collection;"
    }

    override fun invoke(p1: Name): Any? {
        // The receiver must be a SupertypeMethodSearcher; any other receiver makes the cast throw
        // ClassCastException.
        return (receiver as SupertypeMethodSearcher).searchMethodsInSupertypesWithoutBuiltinMagic(p1)
    }

}
