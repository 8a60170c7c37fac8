/*
 * Suspending job that gets a SettingsRequest from the service's storage, resolves a ResolvedEntry
 * for the key, loads a LoadOutcome for that entry, then stores the outcome and returns it. It runs
 * as a resumable state machine: each step first builds a wrapper block, then runs it, and label
 * records which of eight resume points to jump to. Values that must outlive a suspension, such as
 * the request, the scopes and the two time budgets, are parked in the mutable fields between
 * steps.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CacheWriteCoroutine extends SuspendLambda implements Function2 {
    /**
     * Holds the value the next resume needs besides result: the block scope after label 1, the
     * SettingsRequest through labels 3 to 6, and the outer scope at label 7.
     */
    public Object saved;
    /**
     * Second scope slot, set only for labels 3 and 5 and cleared again once the block built in
     * that step has been run.
     */
    public SyncContext scope;
    /**
     * Both budgets are derived from timeout at the first step and kept here so they survive
     * suspension; firstTimeout goes to the load step and secondTimeout to the resolve step.
     */
    public double firstTimeout;
    public double secondTimeout;
    /**
     * Resume point: 0 on first entry, then 1 to 8 as each build or run step is reached.
     */
    public int label;
    /**
     * Starts as the receiver scope handed to create, later holds the current scope, and from label
     * 7 on holds the LoadOutcome that will be returned.
     */
    public Object result;
    public final long timeout;
    public final CacheService service;
    public final String key;
    public final RequestOptions options;
    public final String tag;

    public CacheWriteCoroutine(long timeout, CacheService service, String key, RequestOptions options, String tag, Continuation2 continuation) {
        super(2, continuation);
        this.timeout = timeout;
        this.service = service;
        this.key = key;
        this.options = options;
        this.tag = tag;
    }

    /**
     * Makes a fresh instance with the same captured arguments and puts the receiver into result,
     * where the first step reads it as the block scope.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        RequestOptions options = this.options;
        String tag = this.tag;
        CacheWriteCoroutine coroutine = new CacheWriteCoroutine(this.timeout, this.service, this.key, options, tag, continuation);
        coroutine.result = obj;
        return coroutine;
    }

    /**
     * Starts a new instance at label 0, passing Unit as the first resume value so the initial
     * failure check passes.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CacheWriteCoroutine) create((SyncContext) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // State machine: the timeout is split 55/45 between the load and the resolve step.
    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        CacheService service = this.service;
        LoadOutcome outcome;
        SyncContext outerScope;
        Object storeAction;
        storeReady: {
            SettingsRequest request;
            Object loaded;
            loadDone: {
                SyncContext innerScope;
                Object loadAction;
                loadReady: {
                    double firstTimeout;
                    Object resolved;
                    resolveDone: {
                        SyncContext scope;
                        Object resolveAction;
                        resolveReady: {
                            double secondTimeout;
                            Object fetched;
                            fetchDone: {
                                SyncContext blockScope;
                                Object fetchAction;
                                switch (label) {
                                    case 0: {
                                        // A failed resume value is rethrown here; each later case
                                        // runs the same check before using its value.
                                        ResultKt.throwOnFailure(obj);
                                        blockScope = (SyncContext) this.result;
                                        CacheStorage storage = service.storage;
                                        this.result = blockScope;
                                        this.saved = blockScope;
                                        // With timeout 10000 the load budget is about 5500 and the
                                        // resolve budget about 4500; both are truncated when cast
                                        // to long, so a timeout of 1001 gives 550 and 450.
                                        double total = this.timeout;
                                        firstTimeout = 0.55 * total;
                                        this.firstTimeout = firstTimeout;
                                        secondTimeout = total * 0.45;
                                        this.secondTimeout = secondTimeout;
                                        this.label = 1;
                                        // Label is set before the wrapper is built, so a
                                        // suspension at this point would resume at case 1 with the
                                        // built ScopeBlock as the value.
                                        SetActiveNumberAndRecallSuspend storageBlock = new SetActiveNumberAndRecallSuspend(storage, null, 1);
                                        fetchAction = new ScopeBlock(storageBlock);
                                        if (fetchAction != suspended) {
                                            scope = blockScope;
                                            break;
                                        }
                                        return suspended;
                                    }
                                    // Resumed after the first wrapper was built: the resume value
                                    // is that ScopeBlock, which is run just below the switch.
                                    case 1:
                                        secondTimeout = this.secondTimeout;
                                        firstTimeout = this.firstTimeout;
                                        blockScope = (SyncContext) this.saved;
                                        scope = (SyncContext) this.result;
                                        ResultKt.throwOnFailure(obj);
                                        fetchAction = obj;
                                        break;
                                    // Resumed after the storage block ran; the resume value is the
                                    // SettingsRequest.
                                    case 2:
                                        secondTimeout = this.secondTimeout;
                                        firstTimeout = this.firstTimeout;
                                        scope = (SyncContext) this.result;
                                        ResultKt.throwOnFailure(obj);
                                        fetched = obj;
                                        break fetchDone;
                                    // Resumed with the resolve wrapper already built; its scope
                                    // and the request are restored from the fields.
                                    case 3:
                                        firstTimeout = this.firstTimeout;
                                        scope = this.scope;
                                        request = (SettingsRequest) this.saved;
                                        innerScope = (SyncContext) this.result;
                                        ResultKt.throwOnFailure(obj);
                                        resolveAction = obj;
                                        break resolveReady;
                                    // Resumed with the ResolvedEntry produced by the resolve step.
                                    case 4:
                                        firstTimeout = this.firstTimeout;
                                        request = (SettingsRequest) this.saved;
                                        innerScope = (SyncContext) this.result;
                                        ResultKt.throwOnFailure(obj);
                                        resolved = obj;
                                        break resolveDone;
                                    // Resumed with the load wrapper built; the inner scope comes
                                    // back from the scope field.
                                    case 5:
                                        innerScope = this.scope;
                                        request = (SettingsRequest) this.saved;
                                        outerScope = (SyncContext) this.result;
                                        ResultKt.throwOnFailure(obj);
                                        loadAction = obj;
                                        break loadReady;
                                    // Resumed with the LoadOutcome from the load step.
                                    case 6:
                                        request = (SettingsRequest) this.saved;
                                        outerScope = (SyncContext) this.result;
                                        ResultKt.throwOnFailure(obj);
                                        loaded = obj;
                                        break loadDone;
                                    // Resumed with the store wrapper built, after the outcome was
                                    // already parked in result.
                                    case 7:
                                        outerScope = (SyncContext) this.saved;
                                        outcome = (LoadOutcome) this.result;
                                        ResultKt.throwOnFailure(obj);
                                        storeAction = obj;
                                        break storeReady;
                                    // Label 8: the store step has finished, so the LoadOutcome
                                    // kept in result is returned and the store block's own value
                                    // is dropped.
                                    default: {
                                        LoadOutcome finalOutcome = (LoadOutcome) this.result;
                                        ResultKt.throwOnFailure(obj);
                                        return finalOutcome;
                                    }
                                }
                                ScopeBlock fetchBlock = (ScopeBlock) fetchAction;
                                this.result = scope;
                                this.saved = null;
                                this.firstTimeout = firstTimeout;
                                this.secondTimeout = secondTimeout;
                                this.label = 2;
                                // Runs the storage block with the scope saved at the first step;
                                // its value is cast to SettingsRequest, so any other type throws
                                // ClassCastException.
                                fetched = fetchBlock.block.invoke(blockScope, this);
                                if (fetched == suspended) {
                                    return suspended;
                                }
                            }
                            request = (SettingsRequest) fetched;
                            this.result = scope;
                            this.saved = request;
                            this.scope = scope;
                            this.firstTimeout = firstTimeout;
                            this.label = 3;
                            // The resolve step gets the request and the smaller budget, cast to
                            // long; the key and options come straight from the constructor.
                            EntryResolveBlock resolveBlock = new EntryResolveBlock(service, this.key, this.options, request, (long) secondTimeout, null);
                            resolveAction = new TaggedScopeBlock(27, resolveBlock, null);
                            if (resolveAction == suspended) {
                                return suspended;
                            }
                            innerScope = scope;
                        }
                        TaggedScopeBlock resolveTask = (TaggedScopeBlock) resolveAction;
                        this.result = innerScope;
                        this.saved = request;
                        this.scope = null;
                        this.firstTimeout = firstTimeout;
                        this.label = 4;
                        // Its value is cast to ResolvedEntry once this step completes, whether
                        // directly or after resuming at label 4.
                        resolved = resolveTask.execute(scope, this);
                        if (resolved == suspended) {
                            return suspended;
                        }
                    }
                    ResolvedEntry entry = (ResolvedEntry) resolved;
                    ContentLoader loader = service.loader;
                    this.result = innerScope;
                    this.saved = request;
                    this.scope = innerScope;
                    this.label = 5;
                    // The load step gets the tag, the resolved entry, the options, the service's
                    // loader and the larger budget; it is not given the request.
                    ContentLoadBlock loadBlock = new ContentLoadBlock(this.tag, entry, this.options, loader, (long) firstTimeout, null);
                    loadAction = new ScopeBlock(loadBlock);
                    if (loadAction == suspended) {
                        return suspended;
                    }
                    outerScope = innerScope;
                }
                ScopeBlock loadTask = (ScopeBlock) loadAction;
                this.result = outerScope;
                this.saved = request;
                this.scope = null;
                this.label = 6;
                // Runs the load block with the inner scope; the returned value must be a
                // LoadOutcome.
                loaded = loadTask.block.invoke(innerScope, this);
                if (loaded == suspended) {
                    return suspended;
                }
            }
            LoadOutcome loadedOutcome = (LoadOutcome) loaded;
            this.result = loadedOutcome;
            this.saved = outerScope;
            this.label = 7;
            outcome = loadedOutcome;
            // Storing needs both the outcome and the original request, which is why the request
            // was kept in saved from label 3 onward.
            OutcomeStoreBlock storeBlock = new OutcomeStoreBlock(outcome, service, request, this.key, this.options, null);
            storeAction = new TaggedScopeBlock(29, storeBlock, null);
            if (storeAction == suspended) {
                return suspended;
            }
        }
        TaggedScopeBlock storeTask = (TaggedScopeBlock) storeAction;
        this.result = outcome;
        this.saved = null;
        this.label = 8;
        // If storing completes without suspending, the outcome is returned at once; otherwise it
        // comes back through the default case after resuming.
        if (storeTask.execute(outerScope, this) != suspended) {
            return outcome;
        }
        return suspended;
    }
}
