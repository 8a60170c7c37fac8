/*
 * Runs a suspendable settings fetch as a coroutine state machine. invoke builds a fresh instance
 * through create and starts it; invokeSuspend moves through state 0 (build a TrackedCall around a
 * SettingsFetchBlock), state 1 (run it with the scope's context) and state 2 (return the resumed
 * result as a GeneratedMessage).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FetchCoroutine extends SuspendLambda implements Function2 {
    public SettingsState currentScope;
    public final SettingsState scope;
    public final SettingsRepository repository;
    public final String key;
    public final SettingsRequest params;
    public int state;

    public FetchCoroutine(SettingsState settingsState, SettingsRepository settingsRepository, String str, SettingsRequest settingsRequest, Continuation2 continuation) {
        super(2, continuation);
        this.scope = settingsState;
        this.repository = settingsRepository;
        this.key = str;
        this.params = settingsRequest;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new FetchCoroutine(this.scope, this.repository, this.key, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchCoroutine) create((CoroutineHolder) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SettingsState currentScope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        // States other than 0 and 1 take the else branch, which rethrows a failed result and
        // otherwise returns it as the final value.
        if (state != 0) {
            if (state == 1) {
                currentScope = this.currentScope;
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                return (GeneratedMessage) result;
            }
        } else {
            ResultKt.throwOnFailure(result);
            currentScope = this.scope;
            // The scope is saved in a field before the state changes so that a resume in state 1
            // can restore it.
            this.currentScope = currentScope;
            this.state = 1;
            SettingsFetchBlock block = new SettingsFetchBlock(this.repository, this.key, this.params, null);
            result = new TrackedCall(67, block, null);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        TrackedCall call = (TrackedCall) result;
        // The saved scope is dropped and the state set to 2 before running the call, so a
        // suspension there resumes straight into returning the result.
        this.currentScope = null;
        this.state = 2;
        result = call.run(currentScope.context, this);
        if (result == coroutineSingletons) {
            return coroutineSingletons;
        }
        return (GeneratedMessage) result;
    }
}
