/*
 * A marker interface that extends BaseTypeMarker and declares nothing of its own.
 */
package unnamed;

public interface TypeMarker extends BaseTypeMarker {
}
