/*
 * Marker interface that adds no members of its own to BaseMarker.
 */
package unnamed

interface ScopedMarker2 : BaseMarker
