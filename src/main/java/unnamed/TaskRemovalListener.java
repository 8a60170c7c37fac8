/*
 * Once the watched task completes, removes its TaskCompletionSource from the registry's
 * pendingSources. onComplete fires for success, failure or cancellation, so the removal happens in
 * every case. The removal holds registry.lock.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskRemovalListener implements OnCompleteListener {
    public final TaskRegistry owner;
    public final TaskCompletionSource taskSource;

    public TaskRemovalListener(TaskRegistry registry, TaskCompletionSource taskCompletionSource) {
        this.owner = registry;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onComplete(Task task) {
        TaskRegistry registry = this.owner;
        TaskCompletionSource taskCompletionSource = this.taskSource;
        synchronized (registry.lock) {
            registry.pendingSources.remove(taskCompletionSource);
        }
    }
}
