/*
 * Forwards a finished Task's outcome to a TaskSource: its result, its exception, or a
 * cancellation.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {

    public final TaskSource source;

    public TaskCompleteListener(TaskSource source) {
        this.source = source;
    }

    @Override
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        // An exception wins over cancellation. A cancelled task with no exception cancels the
        // source.
        if (exception == null) {
            if (!task.isCanceled()) {
                // Only reached when the task neither failed nor was cancelled, so getResult
                // returns the value instead of throwing.
                this.source.setResult(task.getResult());
                return;
            }
            this.source.cancel(null);
            return;
        }
        this.source.setException(exception);
    }
}
