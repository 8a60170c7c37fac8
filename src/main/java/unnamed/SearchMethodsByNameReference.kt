/*
 * A hand-built function reference that calls searchMethodsByNameWithoutBuiltinMagic on its
 * receiver, which must be a SearchMethodsIndex. Reflection sees that method's name, owner class
 * and JVM signature. Invoking it with any other receiver type fails with a ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

class SearchMethodsByNameReference(
    arity: Int,
    receiver: Any?,
) : FunctionReference(
    arity,
    receiver
), (Name) -> Collection<*> {
    override val name: String
        get() = "searchMethodsByNameWithoutBuiltinMagic"

    override fun getOwner(): KDeclarationContainer {
        return SearchMethodsIndex::class
    }

    override fun getSignature(): String {
        return "searchMethodsByNameWithoutBuiltinMagic(Lorg/jetbrains/kotlin/name/Name;)Ljava/util/Collection;"
    }

    override fun invoke(p1: Name): Collection<*> {
        return (receiver as SearchMethodsIndex).searchMethodsByNameWithoutBuiltinMagic(p1)
    }
}
