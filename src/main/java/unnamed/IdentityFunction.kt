/*
 * Single-argument function that returns its descriptor unchanged; INSTANCE is a shared instance
 * with arity 1.
 */
package unnamed

public class IdentityFunction(arity: Int) : AbstractLambda(arity), Function1<FunctionDescriptor3, FunctionDescriptor3> {
    override fun invoke(descriptor: FunctionDescriptor3): FunctionDescriptor3 = descriptor

    companion object {
        @JvmField
        val INSTANCE = IdentityFunction(1)
    }
}
