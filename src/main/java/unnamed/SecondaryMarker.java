package unnamed;

/**
 * Declares nothing beyond BaseMarker and serves only as a distinct type.
 */
public interface SecondaryMarker extends BaseMarker {
}
