/*
 * Runnable that runs after a fragment operation's transition completes: it optionally logs the
 * completion, then passes the stored transition group to the operation.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

public final class TransitionCompletion implements Runnable {

    public final androidx.fragment.app.n.c operation;
    public final androidx.fragment.app.b.g transitionGroup;

    public TransitionCompletion(androidx.fragment.app.n.c operation, androidx.fragment.app.b.g transitionGroup) {
        this.operation = operation;
        this.transitionGroup = transitionGroup;
    }

    @Override
    public final void run() {
        androidx.fragment.app.n.c operation = this.operation;
        // Level 2 equals Log.VERBOSE, so the message is built only when verbose FragmentManager
        // logging is on.
        boolean log = FragmentManager.isLoggingEnabled(2);
        if (log) {
            String message = "Transition for operation " + operation + " has completed";
            Log.v("FragmentManager", message);
        }
        androidx.fragment.app.b.g transitionGroup = this.transitionGroup;
        operation.c(transitionGroup);
    }
}
