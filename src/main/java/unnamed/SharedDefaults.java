/*
 * Holds one DefaultOptions instance, created at class initialization and shared.
 */
package unnamed;

public final class SharedDefaults {
    public static final DefaultOptions DEFAULTS = new DefaultOptions();
}
