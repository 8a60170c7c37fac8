/*
 * Coroutine body that fetches config from the repository for one request with a 10,000 ms timeout
 * and returns it. It runs as a two-step state machine: the first pass starts the fetch and may
 * return the suspension marker, and the resumed pass takes the value it was resumed with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelayedRepositoryCall extends SuspendLambda implements Function2 {
    /**
     * 0 before the fetch is issued and 1 after; an instance made by create starts at 0.
     */
    public int state;
    public final ConfigRepository repository;
    public final RequestModel request;

    public DelayedRepositoryCall(ConfigRepository repo, RequestModel request, Continuation2 completion) {
        super(2, completion);
        this.repository = repo;
        this.request = request;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new DelayedRepositoryCall(this.repository, this.request, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh copy through create, so separate invocations never share the
        // state field.
        return ((DelayedRepositoryCall) create((CoroutineHolder) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentState = this.state;
        ResultKt.throwOnFailure(result);

        if (currentState != 0) {
            // On resume the value is unwrapped from Result3; a failure result was already thrown
            // by the check above.
            result = ((Result3) result).value;
        } else {
            this.state = 1;
            result = this.repository.fetchConfig(this.request, 10_000L, this);
            if (result == suspended) {
                return suspended;
            }
        }

        // Checks the value again, whether it came straight from fetchConfig or from resumption, so
        // a failure is thrown rather than returned.
        ResultKt.throwOnFailure(result);
        return result;
    }
}
