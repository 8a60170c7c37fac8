/*
 * Continuation object for TaskRunner's suspending operation: each resume stores the incoming
 * result, sets the top bit of label, and re-enters TaskRunner.runSuspending with itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final TaskRunner runner;

    public TaskContinuation(TaskRunner runner, BaseContinuation continuation) {
        super(continuation);
        this.runner = runner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // 0x80000000 is the int sign bit; OR-ing it keeps the lower bits of label unchanged.
        this.label |= 0x80000000;
        return TaskRunner.runSuspending(this.runner, this);
    }
}
