/*
 * Receives ProgressEvent objects and passes each event's enabled flag to the FragmentManager it
 * holds.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    public final FragmentManager fragmentManager;

    public FragmentManagerConsumer(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        // Any argument that is not a ProgressEvent fails this cast with ClassCastException.
        ProgressEvent event = (ProgressEvent) obj;
        FragmentManager fragmentManager = this.fragmentManager;
        // When N() returns false the event is dropped and n is never called.
        if (!fragmentManager.N()) {
            return;
        }
        fragmentManager.n(event.enabled, false);
    }
}
