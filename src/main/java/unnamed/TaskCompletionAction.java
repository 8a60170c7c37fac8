/*
 * Task completion listener that runs its callback on every completion, whether the task succeeded,
 * failed or was canceled; it only null-checks the task.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompletionAction implements OnCompleteListener {

    public final CompletionCallback action;

    public TaskCompletionAction(CompletionCallback callback) {
        this.action = callback;
    }

    @Override
    public final void onComplete(Task task) {
        task.getClass();
        action.invoke();
    }
}
