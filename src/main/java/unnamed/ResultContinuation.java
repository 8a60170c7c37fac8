/*
 * Continuation that, when resumed, stores the incoming result, flags label and re-enters
 * owner.execute with itself, so the owner's suspended call goes on from this saved state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResultContinuation extends ContinuationImpl2 {
    public final SuspendOperation owner;
    public Object result;
    public int label;

    public ResultContinuation(SuspendOperation owner, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) throws ContinuationException {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit and leaves the rest of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, null, this);
    }
}
