/*
 * Produces a GeneratedMessage for a sync run through a resumable coroutine state machine whose
 * label field records the step to resume. It either loads a cached value once, or reads a request
 * provider from storage, builds a SettingsRequest for the given SyncContext, stores it in the
 * config and runs a repeating call that returns the result. Locals needed after a suspension are
 * saved in value, step and channel before each suspending call and restored from them on
 * resumption.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepCollector extends SuspendLambda implements Function2 {

    /**
     * Holds the config across suspensions at labels 2 and 3, and is cleared before label 4 once it
     * is no longer needed.
     */
    public SyncConfig step;
    /**
     * Keeps the context only across the storage read at label 2, and is nulled before the request
     * factory runs.
     */
    public SyncContext channel;
    /**
     * Label 1 is the cached load, 2 the storage read, 3 request creation, 4 creation of the
     * repeating call and 5 its execution.
     */
    public int label;
    /**
     * Starts as the SyncContext receiver set by create and keeps it through every step until it is
     * cleared before label 5.
     */
    public Object value;
    public final SyncConfig config;
    public final SyncSource scope;

    public StepCollector(SyncConfig syncConfig, SyncSource syncSource, Continuation2 continuation2) {
        super(2, continuation2);
        this.config = syncConfig;
        this.scope = syncSource;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        StepCollector stepCollector = new StepCollector(this.config, this.scope, continuation2);
        stepCollector.value = obj;
        return stepCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StepCollector) create((SyncContext) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Resumes the state machine at the stored label.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        SyncSource syncSource = this.scope;
        SyncConfig syncConfig = this.config;
        SyncContext syncContext;
        resumeCall: {
            SyncConfig currentStep;
            resumeRequest: {
                SyncContext currentChannel;
                if (state == 0) {
                    ResultKt.throwOnFailure(obj);
                    currentChannel = (SyncContext) this.value;
                    SuspendableValue suspendableValue;
                    // useCached is cleared before the load, so only the first run takes the cached
                    // path; later runs go through storage even if that load fails.
                    if (syncConfig.useCached && (suspendableValue = syncConfig.cached) != null) {
                        syncConfig.useCached = false;
                        this.label = 1;
                        obj = suspendableValue.load(this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        return (GeneratedMessage) obj;
                    }
                    StorageHandle storage = syncSource.storage;
                    // All three fields are written before the label changes, so a resume at label
                    // 2 can rebuild the locals from them.
                    this.value = currentChannel;
                    this.step = syncConfig;
                    this.channel = currentChannel;
                    this.label = 2;
                    obj = EncryptedStorage.asFlow(storage);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    syncContext = currentChannel;
                    currentStep = syncConfig;
                } else {
                    if (state == 1) {
                        ResultKt.throwOnFailure(obj);
                        return (GeneratedMessage) obj;
                    }
                    // Labels 2 to 4 each enter at a different point: 4 jumps straight to running
                    // the call, 3 to storing the request, and 2 falls through to the request
                    // provider. Any other value, such as 5, returns the final result.
                    if (state != 2) {
                        if (state != 3) {
                            if (state != 4) {
                                ResultKt.throwOnFailure(obj);
                                return (GeneratedMessage) obj;
                            }
                            syncContext = (SyncContext) this.value;
                            ResultKt.throwOnFailure(obj);
                            break resumeCall;
                        }
                        currentStep = this.step;
                        syncContext = (SyncContext) this.value;
                        ResultKt.throwOnFailure(obj);
                        break resumeRequest;
                    }
                    currentChannel = this.channel;
                    currentStep = this.step;
                    syncContext = (SyncContext) this.value;
                    ResultKt.throwOnFailure(obj);
                }
                RequestProvider requestProvider = (RequestProvider) obj;
                this.value = syncContext;
                this.step = currentStep;
                // The channel is not needed after this call, so its reference is dropped before
                // suspending.
                this.channel = null;
                this.label = 3;
                obj = requestProvider.factory.invoke(currentChannel, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            // currentStep is the same config object as syncConfig, so the request read just below
            // is the one the factory just produced.
            currentStep.request = (SettingsRequest) obj;
            String key = syncConfig.key;
            SettingsRequest settingsRequest = syncConfig.request;
            this.value = syncContext;
            this.step = null;
            this.label = 4;
            SyncRequestTask task = new SyncRequestTask(syncSource, key, settingsRequest, null);
            obj = new RepeatingCall(67, task, null);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        RepeatingCall repeatingCall = (RepeatingCall) obj;
        this.value = null;
        this.label = 5;
        // Label 5 is set before execute, so a resume with that label returns the result through
        // the final branch above.
        obj = repeatingCall.execute(syncContext, this);
        if (obj == coroutineSingletons) {
            return coroutineSingletons;
        }
        return (GeneratedMessage) obj;
    }
}
