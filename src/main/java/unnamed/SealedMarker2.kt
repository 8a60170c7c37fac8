package unnamed

internal sealed class SealedMarker2 {
    /**
     * This is the only subtype, so a when over SealedMarker2 needs just this branch.
     */
    internal object DefaultMarker : SealedMarker2()
}
