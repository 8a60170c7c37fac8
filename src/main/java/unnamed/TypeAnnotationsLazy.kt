/*
 * A zero-argument lambda that, when invoked, merges the element's annotations with the holder's
 * current state map through its resolver.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class TypeAnnotationsLazy(
    private val holder: ResolutionContext,
    private val annotatedElement: AnnotatedDeclaration
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        val annotations = annotatedElement.getAnnotations()
        return holder.components.resolver.merge(holder.stateMap.value, annotations)
    }
}
