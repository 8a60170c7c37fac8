/*
 * Suspendable block, run as a small state machine, that builds a FetchRunner from the captured
 * policy, loader and timeout, runs it against the scope and wraps the result in an Outcome. state
 * says where to resume: 0 before start, 1 once the runner is built, 2 while run is pending. A
 * SyncFailure thrown on the way becomes an Outcome.Failure instead of escaping.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FetchContinuation extends SuspendingLambda implements Function2 {
    public final FetchPolicy policy;
    public final SyncContext scope;
    public final ScreenDependencies loader;
    public final long timeoutMillis;
    public SyncContext current;
    public int state;

    public FetchContinuation(SyncContext scope, ScreenDependencies loader, FetchPolicy policy, long timeoutMillis, Continuation2 completion) {
        super(2, completion);
        this.scope = scope;
        this.loader = loader;
        this.policy = policy;
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Builds a fresh copy from the same captured scope, loader, policy and timeout plus the new
     * completion, so each invoke starts again at state 0; the value argument is ignored.
     */
    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new FetchContinuation(scope, loader, policy, timeoutMillis, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchContinuation) create((CoroutineHolder) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        int label = state;
        Object value = result;
        Object outcome;
        if (label == 0) {
            // On first entry a failure passed in by the caller is rethrown before any work starts.
            ResultChecks.throwOnFailure(value);
        }
        try {
            if (label == 0 || label == 1) {
                SyncContext receiver;
                if (label == 0) {
                    receiver = scope;
                    ScreenDependencies loadFlow = loader;
                    FetchPolicy presenterProxy = policy;
                    long timeout = timeoutMillis;
                    // Saving the receiver and moving to state 1 before building the runner lets a
                    // resumption at state 1 pick the same scope back up from current.
                    current = receiver;
                    state = 1;
                    FetchBlock flowWrapper = new FetchBlock(timeout, null, presenterProxy, loadFlow);
                    value = new FetchRunner(55, flowWrapper, null);
                    if (value == suspended) {
                        return suspended;
                    }
                } else {
                    receiver = current;
                    ResultChecks.throwOnFailure(value);
                }
                FetchRunner runner = (FetchRunner) value;
                current = null;
                // state becomes 2 before run is called, so if run suspends the next invokeSuspend
                // skips straight to checking and casting its result.
                state = 2;
                value = runner.run(receiver, this);
                if (value == suspended) {
                    return suspended;
                }
            } else {
                // Resumed at state 2: a failure delivered from run is rethrown here, inside the
                // try, so a SyncFailure still reaches the catch below.
                ResultChecks.throwOnFailure(value);
            }
            outcome = (FetchResult) value;
        } catch (SyncFailure failure) {
            outcome = new Outcome.Failure(failure);
        }
        // Success and failure both come back wrapped in a new Outcome.
        return new Outcome<>(outcome);
    }
}
