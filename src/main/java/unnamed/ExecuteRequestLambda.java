/*
 * Coroutine body that sends request through handler.executor to handler.target and returns the
 * RemoteResponse. label is 0 on the first entry and 1 after execute has suspended, so a resume
 * only checks and casts the delivered result. Exceptions from the call or the cast go through
 * RemoteRequestHandler.wrapError before leaving.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExecuteRequestLambda extends SuspendLambda implements Function2 {
    public int label;
    public final RemoteRequestHandler handler;
    public final RemoteRequest request;

    public ExecuteRequestLambda(RemoteRequestHandler handler, RemoteRequest request, Continuation2 continuation) {
        super(2, continuation);
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ExecuteRequestLambda(handler, request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to SettingsState but is not kept; each invoke runs a fresh
        // copy started with Unit.
        return ((ExecuteRequestLambda) create((SettingsState) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = this.label;
            RemoteRequestHandler handler = this.handler;
            // A nonzero label means execute suspended earlier and result now carries its outcome,
            // which throwOnFailure rethrows if it failed.
            if (label != 0) {
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    throw RemoteRequestHandler.wrapError(handler, e);
                }
            } else {
                ResultKt.throwOnFailure(result);
                try {
                    RemoteRequestExecutor remoteRequestExecutor = handler.executor;
                    RequestTarget target = handler.target;
                    RemoteRequest request = this.request;
                    // label is set before the call, so resuming this object takes the branch above
                    // instead of sending the request again.
                    this.label = 1;
                    result = remoteRequestExecutor.execute(target, request, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } catch (Exception e) {
                    throw RemoteRequestHandler.wrapError(handler, e);
                }
            }
            // A result that is not a RemoteResponse fails this cast and is wrapped by wrapError
            // like any other exception.
            try {
                return (RemoteResponse) result;
            } catch (Exception e) {
                throw RemoteRequestHandler.wrapError(handler, e);
            }
        } catch (Throwable thrown) {
            // Everything thrown above, including wrapped errors and non-Exception throwables,
            // leaves unchanged through rethrow without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
