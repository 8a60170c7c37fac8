package unnamed

/**
 * Implementers expose their annotations as a read-only list.
 */
interface Annotated {
    /**
     * Annotations of this element.
     */
    val annotations: List<Annotation>
}
