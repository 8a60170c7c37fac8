/*
 * Creates deferred sources: each create method wraps a lambda that captures this factory and the
 * call's arguments in a FunctionHolder. Through the factory, those lambdas can reach its config
 * and its mutable session and state fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DataSourceFactory implements SourceFactory {
    public SessionHandle session;
    @NotNull
    public final DataSourceConfig config;

    @NotNull
    public SourceState state;

    public DataSourceFactory(@NotNull DataSourceConfig config) {
        this.config = config;
        // A new factory always starts in the INITIAL state, with no session set.
        this.state = SourceState.INITIAL;
    }

    @Nullable
    @Override
    public final FunctionHolder createSource(@NotNull String id, @NotNull RequestModel request, long timeoutMs) {
        ContactSourceLambda lambda = new ContactSourceLambda(this, id, request, timeoutMs, null);
        return new FunctionHolder(lambda);
    }

    @Nullable
    @Override
    public final FunctionHolder createTimedSource(long timeoutMs, @NotNull ResolveSessionLambda onResolve) {
        TimedSourceLambda lambda = new TimedSourceLambda(this, timeoutMs, null);
        return new FunctionHolder(lambda);
    }
}
