/*
 * Close listener that ignores the notifier and the flag and closes the target.
 */
package unnamed;

public final class NoOpCloseListener implements CloseNotifier.Listener {
    @Override
    public final void onClose(CloseNotifier.Target target, CloseNotifier notifier, boolean z) {
        target.close();
    }
}
