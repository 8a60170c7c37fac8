/*
 * Adapts a data observer to a change callback: each onChanged notification is forwarded to the
 * given listener as onDataChanged(true).
 */
package unnamed;

public final class DataChangeObserver extends FragmentTransitionHelper.DataObserver {
    public final FragmentTransitionHelper.ChangeCallback listener;

    public DataChangeObserver(FragmentTransitionHelper.ChangeCallback listener) {
        this.listener = listener;
    }

    @Override // FragmentTransitionHelper.DataObserver
    public final void onChanged() {
        this.listener.onDataChanged(true);
    }
}
