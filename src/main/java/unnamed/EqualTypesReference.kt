/*
 * Function reference to StrictTypeEqualityChecker.equalTypes, bound to a receiver: invoke forwards
 * both types to that receiver, and the owner, name and JVM signature supply reflection metadata.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.functions.Function2

internal class EqualTypesReference(arity: Int, receiver: Any) :
    FunctionReference(arity, receiver), Function2<KotlinType, KotlinType, Boolean> {
    /**
     * Throws ClassCastException if the bound receiver is not a StrictTypeEqualityChecker.
     */
    override fun invoke(p1: KotlinType, p2: KotlinType): Boolean =
        (receiver as StrictTypeEqualityChecker).equalTypes(p1, p2)

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(StrictTypeEqualityChecker::class.java)

    override fun getName(): String = "equalTypes"

    override fun getSignature(): String = "equalTypes(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z"
}
