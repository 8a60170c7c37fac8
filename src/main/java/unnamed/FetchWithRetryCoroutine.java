/*
 * Suspend function, written as a state machine, that fetches settings for a key under a time
 * limit: it runs a FetchSettingsCoroutine through Timeouts.runWithTimeout with timeoutMs, then
 * unwraps the ResultBox it gets back into a FetchResult. The label field records progress across
 * suspensions, and data first holds the SettingsState given to invoke and later the
 * SettingsException to rethrow. A failure caught as Exception at any step ends up as a
 * SettingsException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FetchWithRetryCoroutine extends SuspendLambda implements Function2 {
    /**
     * Resume point: 0 before the fetch, 1 while waiting on the timed fetch, 2 once a failure has
     * been stored in data.
     */
    public int label;
    /**
     * Holds the SettingsState input until the fetch starts, then the SettingsException once one is
     * built.
     */
    public Object data;
    public final long timeoutMs;
    public final SettingsRepository config;
    public final String key;
    public final SettingsRequest sink;

    public FetchWithRetryCoroutine(long timeoutMs, Continuation continuation, String key, SettingsRequest sink, SettingsRepository config) {
        super(2, continuation);
        this.timeoutMs = timeoutMs;
        this.config = config;
        this.key = key;
        this.sink = sink;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String key = this.key;
        SettingsRequest sink = this.sink;
        FetchWithRetryCoroutine coroutine = new FetchWithRetryCoroutine(this.timeoutMs, continuation, key, sink, this.config);
        // The value passed in becomes the input state that label 0 reads.
        coroutine.data = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        // Each call builds a fresh instance, so separate invocations never share label or data.
        FetchWithRetryCoroutine coroutine = (FetchWithRetryCoroutine)this.create((SettingsState)state, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        return coroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = this.label;
            Exception failure;
            SettingsException error;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        // Label 2: a resume after a stored failure rethrows that same exception.
                        error = (SettingsException)this.data;
                        ResultChecks.throwOnFailure(result);
                        throw error;
                    }
                    try {
                        // Label 1: the resumed result is checked first, then falls through to the
                        // unwrapping below.
                        ResultChecks.throwOnFailure(result);
                    } catch (Exception exception) {
                        failure = exception;
                        break failed;
                    }
                } else {
                    ResultChecks.throwOnFailure(result);
                    SettingsState state = (SettingsState)this.data;
                    try {
                        long timeoutMs = this.timeoutMs;
                        SettingsRepository config = this.config;
                        String key = this.key;
                        SettingsRequest sink = this.sink;
                        FetchSettingsCoroutine block = new FetchSettingsCoroutine(state, config, key, sink, null);
                        // The label is set before the call so that a resume after suspension
                        // enters the label 1 branch.
                        this.label = 1;
                        result = Timeouts.runWithTimeout(timeoutMs, block, this);
                        if (result == suspended) {
                            // The caller resumes this object later with the timed fetch's result.
                            return suspended;
                        }
                    } catch (Exception exception) {
                        failure = exception;
                        break failed;
                    }
                }
                try {
                    // The value is checked and then cast, so a value that is not a FetchResult
                    // raises ClassCastException, which is caught here like any other failure.
                    Object value = ((ResultBox)result).value;
                    ResultChecks.throwOnFailure(value);
                    return (FetchResult)value;
                } catch (Exception exception) {
                    failure = exception;
                }
            }
            // Any failure is wrapped into a SettingsException carrying the original cause
            Object companion = SettingsException.Companion;
            // getMessage may return null, and the SettingsException then gets a null message.
            String message = failure.getMessage();
            ErrorSource source = ErrorSource.SETTINGS_FETCH;
            ErrorCode code = ErrorCode.FETCH_FAILED;
            error = ErrorChaining.attachCause(failure, new SettingsException(source, code, message, 8));
            this.data = error;
            this.label = 2;
            // Unit is never the suspension marker, so this branch throws the wrapped error at
            // once.
            if ((Object)Unit.INSTANCE != suspended) {
                throw error;
            }
            return suspended;
        } catch (Throwable thrown) {
            // Errors and other throwables that are not Exceptions skip the wrapping and leave here
            // as they are.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
