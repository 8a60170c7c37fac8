/*
 * Base for annotated declarations identified by a reflected Type. Annotation lookup matches the
 * first annotation by fully qualified name. Equality, hashing and text all depend on typeRef
 * alone.
 */
package unnamed

import java.lang.reflect.Type

abstract class AnnotatedTypeBase : AnnotatedDeclaration {
    abstract val typeRef: Type

    override fun findAnnotation(fqName: FqName) = annotations.find { it.classId.asSingleFqName() == fqName }

    override fun equals(other: Any?): Boolean {
        return other is AnnotatedTypeBase && typeRef == other.typeRef
    }

    override fun hashCode(): Int {
        return typeRef.hashCode()
    }

    override fun toString() = this::class.java.name + ": " + typeRef
}
