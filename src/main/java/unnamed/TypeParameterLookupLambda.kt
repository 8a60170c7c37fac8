/*
 * Resolves a scope's type parameter into a lazy descriptor, or null for parameters the scope does
 * not index.
 */
package unnamed

internal class TypeParameterLookupLambda(private val owner: TypeParameterScope):
    kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any other argument type throws ClassCastException.
        val typeParameter = p1 as TypeParameterDef
        val scope = owner
        // Only type parameters declared in this scope have an index
        val index = scope.typeParameterIndices[typeParameter]
        index?.let {
            val objectValue = it.toInt()
            val context = scope.context
            val parent = scope.parent
            val components = context.components
            val resolver = context.typeParameterResolver
            val childContext = LazyContext(components, scope, resolver).withFilter(parent.annotations)
            // The index offsets the scope's depth; for example, depth 2 and index 1 give 3.
            val depth = scope.depth + objectValue
            return LazyTypeParameterDescriptor(childContext, typeParameter, depth, parent)
        }
        return null
    }
}
