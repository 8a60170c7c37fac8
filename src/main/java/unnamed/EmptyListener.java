/*
 * Stateless Listener with no members besides its shared INSTANCE.
 */
package unnamed;

public final class EmptyListener implements Listener {
    public static final EmptyListener INSTANCE = new EmptyListener();
}
