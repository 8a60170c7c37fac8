/*
 * Marks functions and shows in their generated documentation; it carries no values.
 */
package unnamed

@Target(AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class RuntimeMethodMarker()
