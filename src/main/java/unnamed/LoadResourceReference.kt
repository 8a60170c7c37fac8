/*
 * Function reference object for ResourceLoader2.loadResource. invoke casts the bound receiver and
 * calls it, and name, owner and signature describe that target to reflection.
 */
package unnamed

import java.io.InputStream
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

class LoadResourceReference(arity: Int, receiver: Any?) :
    FunctionReference(arity, receiver), Function1<String, InputStream> {
    override fun invoke(p1: String): InputStream = (receiver as ResourceLoader2).loadResource(p1)

    override val name: String get() = "loadResource"

    override fun getOwner(): KDeclarationContainer = ResourceLoader2::class

    override fun getSignature(): String = "loadResource(Ljava/lang/String;)Ljava/io/InputStream;"
}
