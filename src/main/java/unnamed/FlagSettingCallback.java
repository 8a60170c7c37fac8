/*
 * Notifier listener that sets the shared state's notified flag to true; later notifications leave
 * it true and nothing here resets it.
 */
package unnamed;

public final class FlagSettingCallback implements Notifier.Listener {
    public final NotificationState state;

    public FlagSettingCallback(NotificationState state) {
        this.state = state;
    }

    @Override
    public final void onNotify() {
        this.state.notified = true;
    }
}
