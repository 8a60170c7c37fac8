/*
 * Base type mapper whose default hooks report false or return their input unchanged. EMPTY is a
 * singleton whose substitute always returns null. isEmpty2 recognises that singleton.
 */
package unnamed

abstract class TypeMapper {
    abstract fun substitute(type: TypeRef): SimpleTypeResult?

    open fun isEmpty2(): Boolean = this is EmptyTypeSubstitution

    open fun isTrivial(): Boolean = false

    open fun isIdentity(): Boolean = false

    open fun approximate(annotations: TypeAnnotations): TypeAnnotations = annotations

    open fun adjustType(type: TypeRef, variance: TypeVariance) = type

    companion object {
        /**
         * Exposes EMPTY to Java as a static field instead of a getter.
         */
        @JvmField
        val EMPTY: TypeMapper = EmptyTypeSubstitution
    }
}

private object EmptyTypeSubstitution : TypeMapper() {
    override fun substitute(type: TypeRef): SimpleTypeResult? = null

    override fun toString() = "Empty TypeSubstitution"
}
