/*
 * Holds one public, mutable static instance of its own type, unset until other code assigns it.
 */
package unnamed;

public final class InstanceHolder {
    public static InstanceHolder instance;
}
