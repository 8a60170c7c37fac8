/*
 * A marker interface that adds nothing to ScopedElement.
 */
package unnamed

interface ScopedMarker : ScopedElement
