/*
 * Runs one of two actions on the target object, chosen by the kind code given at construction;
 * posting an instance to a handler or thread defers that action.
 */
package unnamed;

import com.belrelix.second.phone.secondphone.view.activity.MainActivity;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 sets the main view model's greeting event to true; any other kind passes
                // the target to static method t of its own type.
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.getViewModel().greetingEvents.setValue(Boolean.TRUE);
                return;
            default:
                com.applovin.impl.adview.a.t((com.applovin.impl.adview.a) this.target);
                return;
        }
    }
}
