/*
 * Wraps a KType and forwards its annotations, classifier, arguments and nullability to the
 * delegate. Equality is narrowed to wrappers whose delegates match and whose classifiers give
 * equal AnnotationReflector class keys.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

class KTypeWrapper(val delegate: KType) : KType {

    override val annotations: List<Annotation>
        get() = delegate.annotations

    override val classifier: KClassifier?
        get() = delegate.classifier

    override val arguments: List<KTypeProjection>
        get() = delegate.arguments

    override val isMarkedNullable: Boolean
        get() = delegate.isMarkedNullable

    override fun equals(other: Any?): Boolean {
        if (other == null) return false

        // Only another KTypeWrapper with an equal delegate gets past this line; a plain KType
        // returns false here.
        if ((other as? KTypeWrapper)?.delegate != delegate) return false

        // A classifier that is not a KClass, such as a type parameter or null, makes equals return
        // false.
        val classA = delegate.classifier as? KClass<*> ?: return false
        val classB = (other as? KType)?.classifier as? KClass<*> ?: return false

        return AnnotationReflector.classKey(classA) == AnnotationReflector.classKey(classB)
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun toString(): String {
        return "KTypeWrapper: $delegate"
    }
}
