/*
 * Runs one session load as a resumable coroutine step. It creates a holder, starts a
 * SessionLoadTask under a 10000L time limit and, once that finishes, returns the outcome cast to
 * SessionResult. The attempt field records how far the load got, so a later invokeSuspend call
 * after a suspension picks up the outcome instead of restarting. Exceptions are mapped through
 * SessionLoader.toException and rethrown unchecked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadSessionLambda extends SuspendLambda implements Function2 {

    public final SessionLoader request;
    public final SessionSource session;
    public final SessionOptions options;
    /**
     * Set before the first suspension so that, on resumption, the same holder the task wrote to
     * can be checked for a recorded failure.
     */
    public LatestJobHolder result;
    /**
     * 0 before the task starts and 1 once it has been launched; any nonzero value is treated as
     * resumption.
     */
    public int attempt;

    public LoadSessionLambda(SessionLoader sessionLoader, SessionSource sessionSource, SessionOptions sessionOptions, Continuation2 continuation2) {
        super(2, continuation2);
        this.request = sessionLoader;
        this.session = sessionSource;
        this.options = sessionOptions;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Builds a fresh copy bound to the new continuation; the receiver argument is not stored.
        return new LoadSessionLambda(this.request, this.session, this.options, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadSessionLambda) create((CoroutineHolder) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // A failure recorded in the holder takes precedence over the caught exception.
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            int state = this.attempt;
            SessionLoader sessionLoader = this.request;
            LatestJobHolder latestJobHolder;
            // First pass: the incoming result is checked for failure before any work starts.
            if (state == 0) {
                ResultKt.throwOnFailure(obj);
                latestJobHolder = new LatestJobHolder<>();
                try {
                    SessionLoadTask task = new SessionLoadTask(this.session, sessionLoader, this.options, latestJobHolder, null);
                    // The holder and attempt are saved before withTimeout is called, because a
                    // suspension returns at once and the next call resumes from these fields.
                    this.result = latestJobHolder;
                    this.attempt = 1;
                    obj = Timeouts.withTimeout(10000L, new SuspendBlock(task, null, 1), this);
                    // The suspended marker means the task is still running; returning it hands
                    // control back until resumption.
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Exception exc) {
                    exc.getMessage();
                    SessionException recorded = (SessionException) latestJobHolder.value;
                    throw recorded == null ? SessionLoader.toException(sessionLoader, exc) : recorded;
                } catch (Throwable th) {
                    // Throwables that are not Exceptions, such as Errors, pass through unmapped.
                    throw th;
                }
            } else {
                latestJobHolder = this.result;
                try {
                    // On resumption the argument carries the task's outcome; a failure in it is
                    // rethrown and goes through the same mapping.
                    ResultKt.throwOnFailure(obj);
                } catch (Exception exc) {
                    exc.getMessage();
                    SessionException recorded = (SessionException) latestJobHolder.value;
                    throw recorded == null ? SessionLoader.toException(sessionLoader, exc) : recorded;
                } catch (Throwable th) {
                    throw th;
                }
            }
            try {
                // A result of another type makes this cast fail, and that failure goes through the
                // same mapping as a task failure.
                return (SessionResult) obj;
            } catch (Exception exc) {
                exc.getMessage();
                SessionException recorded = (SessionException) latestJobHolder.value;
                throw recorded == null ? SessionLoader.toException(sessionLoader, exc) : recorded;
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Relies on erasure: the cast to T does nothing at run time, so any Throwable, checked or not,
     * is rethrown as is without being declared. The return type lets callers write throw at the
     * call site.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
