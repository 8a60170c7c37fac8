/*
 * Runnable that walks the entries of transitionInfo.c_3 and, for each entry's operation whose c_3
 * currently returns a view, hands that view and the stored container to operation.a_4.a.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class FragmentTransitionRunnable implements Runnable {
    public final androidx.fragment.app.b.g transitionInfo;
    public final ViewGroup container;

    public FragmentTransitionRunnable(androidx.fragment.app.b.g transitionInfo, ViewGroup container) {
        this.transitionInfo = transitionInfo;
        this.container = container;
    }

    @Override
    public final void run() {
        ViewGroup container = this.container;
        androidx.fragment.app.b.g transitionInfo = this.transitionInfo;
        Iterator allOperations = transitionInfo.c_3.iterator();
        while (allOperations.hasNext()) {
            androidx.fragment.app.n.c operation = ((androidx.fragment.app.b.h) allOperations.next()).a;
            View view = operation.c_3.getView();
            // Entries whose getView returns null are skipped rather than passed on with a null
            // view.
            if (view != null) {
                operation.a_4.a(view, container);
            }
        }
    }
}
