/*
 * Casts a type's constructor declaration to CourseDescriptor, yielding null otherwise.
 */
package unnamed

object ClassifierExtractor : (ResolvedType) -> CourseDescriptor? {

    override fun invoke(p1: ResolvedType) = p1.constructor.declarationDescriptor as? CourseDescriptor
}
