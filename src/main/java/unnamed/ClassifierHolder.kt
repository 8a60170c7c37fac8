/*
 * Descriptor contract exposing an optional type constructor together with an upper bound and a
 * lower bound.
 */
package unnamed

interface ClassifierHolder : ClassDescriptor {

    val typeConstructor: CourseDescriptor?

    val upperBound: CategoryInfo

    val lowerBound: CategoryInfo

}
