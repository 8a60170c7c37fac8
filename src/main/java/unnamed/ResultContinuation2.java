/*
 * Suspension frame for SessionOwner.resolve that keeps its values across a suspension. When
 * resumed, it records the result, marks itself and calls resolve again with itself.
 */
package unnamed;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResultContinuation2 extends ContinuationImpl2 {
    public ConnectionMutex state;
    public Object result;
    public int resultFlags;
    public String token;
    public String email;
    public final SessionOwner owner;

    public ResultContinuation2(SessionOwner owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) throws IOException {
        this.result = result;
        // Sets the top bit of resultFlags before re-entering resolve, which receives nulls plus
        // this frame.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.resolve(null, null, this);
    }
}
