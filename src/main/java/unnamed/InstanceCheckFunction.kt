/*
 * A shared one-argument predicate: it is true when the argument, cast to ResolvedType, unwraps to
 * a MarkerType.
 */
package unnamed

class InstanceCheckFunction(arity: Int) : Lambda(arity), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val type: KotlinType = value as ResolvedType
        return type.unwrapped() is MarkerType
    }

    companion object {
        @JvmField
        val INSTANCE = InstanceCheckFunction(1)
    }
}
