/*
 * Sealed hierarchy whose only subtype is the singleton DefaultMarker.
 */
package unnamed

sealed class SealedMarker2 {
    object DefaultMarker : SealedMarker2()
}
