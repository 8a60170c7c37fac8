/*
 * Stateless Marker implementation exposed through the shared INSTANCE singleton.
 */
package unnamed;

public final class UnitHolder implements Marker {
    public static final UnitHolder INSTANCE = new UnitHolder();
}
