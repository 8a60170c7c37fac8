/*
 * Coroutine body that builds a ConfigRepository for the owning ConfigHolder. It validates
 * timeoutMs and key, runs the block of a SuspendAction around the session dispatcher, and creates
 * a Session from context and connects it with timeoutMs. It then runs the block of the
 * SuspendAction that connect returns, stores the repository in owner.listener and returns it.
 * label counts finished steps, and state and pendingScope carry the scope and session across
 * suspensions so a resume continues after the step that suspended.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResolveSessionLambda extends SuspendLambda implements Function2 {
    /**
     * Second saved slot, set only while label is 1 (the original context) or 3 (the scope), and
     * cleared to null otherwise.
     */
    public SyncContext pendingScope;
    public int label;
    /**
     * Holds the SyncContext given to create until the first step, then the scope at labels 1 and 2
     * and the Session at labels 3 and 4.
     */
    public Object state;
    public final ConfigHolder owner;
    public final long timeoutMs;
    public final String key;
    public final SessionParams context;
    public final SessionConfig config;

    public ResolveSessionLambda(long timeoutMs, Continuation2 continuation, SessionParams context, String key, ConfigHolder owner, SessionConfig config) {
        super(2, continuation);
        this.owner = owner;
        this.timeoutMs = timeoutMs;
        this.key = key;
        this.context = context;
        this.config = config;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        ResolveSessionLambda lambda = new ResolveSessionLambda(
                timeoutMs,
                continuation,
                context,
                key,
                owner,
                config
        );
        // Stored in state so that the label-0 entry reads it as target.
        lambda.state = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResolveSessionLambda) create((SyncContext) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ConfigHolder holder = owner;
            SessionFactory configApi = holder.config;
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = this.label;
            long timeoutMs = this.timeoutMs;
            String key = this.key;
            // Restore the values saved before the last suspension.
            SyncContext scope = null;
            SyncContext target = null;
            Session session = null;
            // At label 0 the target comes from create; later labels restore exactly what was saved
            // before suspending, such as the session and scope for label 3.
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    target = (SyncContext) this.state;
                    break;
                case 1:
                    target = this.pendingScope;
                    scope = (SyncContext) this.state;
                    break;
                case 2:
                    scope = (SyncContext) this.state;
                    break;
                case 3:
                    scope = this.pendingScope;
                    session = (Session) this.state;
                    break;
                default:
                    session = (Session) this.state;
                    break;
            }
            try {
                if (label != 0) {
                    // On a resume, throwOnFailure rethrows the failure of the call that suspended,
                    // which the catches below then convert.
                    ResultKt.throwOnFailure(result);
                }
                if (label == 0) {
                    // Validation runs before anything else, so a bad timeout or key fails before
                    // any session exists.
                    ConfigHolder.validateRequest(holder, timeoutMs, key);
                    SessionDispatcher dispatcher = configApi.dispatcher;
                    this.state = target;
                    this.pendingScope = target;
                    this.label = 1;
                    DispatchAction dispatchAction = new DispatchAction(dispatcher, null);
                    // A newly created SuspendAction is never the COROUTINE_SUSPENDED singleton, so
                    // the first pass always continues straight into the next step with scope set
                    // to target.
                    result = new SuspendAction(dispatchAction);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    scope = target;
                }
                // Each step is guarded by the range of labels that have not yet passed it. A
                // resume at label 3, for example, skips to the second block call and the
                // repository creation.
                if (label == 0 || label == 1) {
                    SuspendAction action = (SuspendAction) result;
                    this.state = scope;
                    this.pendingScope = null;
                    this.label = 2;
                    if (action.block.invoke(target, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                if (label >= 0 && label <= 2) {
                    session = configApi.createSession(context);
                    this.state = session;
                    this.pendingScope = scope;
                    this.label = 3;
                    // connect's result, once it does not suspend, is later treated as a
                    // SuspendAction whose block runs with the scope.
                    Object connected = session.connect(timeoutMs, this);
                    if (connected == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    result = connected;
                }
                if (label >= 0 && label <= 3) {
                    SuspendAction action = (SuspendAction) result;
                    this.state = session;
                    this.pendingScope = null;
                    this.label = 4;
                    if (action.block.invoke(scope, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                // The assignment stores the new repository in the holder's listener and also
                // returns it as the coroutine's result.
                return holder.listener = new ConfigRepository(session, key, config, configApi.registry);
            } catch (SessionException e) {
                throw e;
            } catch (Exception e) {
                Object companion = SessionException.Companion;
                String message = e.getMessage();
                throw new SessionException(ErrorDomain.GENERIC, ErrorReason.INTERNAL, message, 8);
            }
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, including throwables that are not Exceptions, without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
