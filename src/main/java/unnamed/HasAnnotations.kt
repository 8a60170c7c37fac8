/*
 * Contract for any type that exposes its annotations as an AnnotationList.
 */
package unnamed

interface HasAnnotations {
  val annotations: AnnotationList
}
