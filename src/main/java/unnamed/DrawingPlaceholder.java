/*
 * Empty final subclass of BaseInputEvent that adds no state or behavior.
 */
package unnamed;

public final class DrawingPlaceholder extends BaseInputEvent {
}
