/*
 * Suspending job that records the key in the reporter's parameters, runs an init block, then a
 * keyed block, and returns that block's value rewrapped in a new Result3. Exceptions raised after
 * the key is recorded are caught and returned as a failed Result3 instead of being thrown, with
 * any non-ServiceException converted to a general ServiceException. Labels 0 to 4 mark the resume
 * points, and result and scope carry the scope across suspensions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageLoadCoroutine extends SuspendLambda implements Function2 {
    /**
     * Set only while label is 1, to carry the scope into the init block run; cleared once that run
     * starts.
     */
    public SyncContext scope;
    public int label;
    /**
     * Receiver scope from create, then the scope to resume with; set to null before the keyed
     * block runs.
     */
    public Object result;
    public final UsageReporter cache;
    public final String key;

    public PageLoadCoroutine(UsageReporter cache, String str, Continuation2 continuation) {
        super(2, continuation);
        this.cache = cache;
        this.key = str;
    }

    /**
     * Builds a fresh instance with the same reporter and key and stores the receiver in result for
     * the first step.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        PageLoadCoroutine coroutine = new PageLoadCoroutine(this.cache, this.key, continuation);
        coroutine.result = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Starts a new instance at label 0 with Unit as the first resume value.
        return ((PageLoadCoroutine) create((SyncContext) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // State machine: each label resumes after the matching suspension point.
    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        String key = this.key;
        UsageReporter cache = this.cache;
        ServiceException serviceException = null;
        Exception exception;
        failed: {
            resultReady: {
                SyncContext syncContext;
                actionCreated: {
                    firstBlockDone: {
                        SyncContext scope;
                        if (label != 0) {
                            if (label != 1) {
                                if (label != 2) {
                                    if (label != 3) {
                                        // Label 4: the keyed block finished and obj is its
                                        // Result3.
                                        try {
                                            ResultKt.throwOnFailure(obj);
                                            break resultReady;
                                        } catch (Exception e) {
                                            exception = e;
                                            break failed;
                                        }
                                    }
                                    // Label 3: obj is the built TaggedScopeBlock, executed below.
                                    syncContext = (SyncContext) this.result;
                                    try {
                                        ResultKt.throwOnFailure(obj);
                                        break actionCreated;
                                    } catch (Exception e) {
                                        exception = e;
                                        break failed;
                                    }
                                }
                                // Label 2: the init block is done, so control moves on to building
                                // the keyed block.
                                syncContext = (SyncContext) this.result;
                                try {
                                    ResultKt.throwOnFailure(obj);
                                    break firstBlockDone;
                                } catch (Exception e) {
                                    exception = e;
                                    break failed;
                                }
                            }
                            // Label 1: obj is the built ScopeBlock, which is then run with this
                            // scope.
                            scope = this.scope;
                            syncContext = (SyncContext) this.result;
                            try {
                                ResultKt.throwOnFailure(obj);
                            } catch (Exception e) {
                                exception = e;
                                break failed;
                            }
                        } else {
                            // This check and the put below sit outside any try, so an exception
                            // here reaches the caller instead of becoming a failed Result3.
                            ResultKt.throwOnFailure(obj);
                            scope = (SyncContext) this.result;
                            // Records the key under parameter id 212 before any block runs.
                            cache.parameters.put(new Integer(212), key);
                            try {
                                this.result = scope;
                                this.scope = scope;
                                this.label = 1;
                                ReporterInitBlock initBlock = new ReporterInitBlock(cache, null);
                                ScopeBlock scopeBlock = new ScopeBlock(initBlock);
                                if (scopeBlock == suspended) {
                                    return suspended;
                                }
                                obj = scopeBlock;
                                syncContext = scope;
                            } catch (Exception e) {
                                exception = e;
                                break failed;
                            }
                        }
                        try {
                            ScopeBlock scopeBlock = (ScopeBlock) obj;
                            this.result = syncContext;
                            this.scope = null;
                            this.label = 2;
                            // Runs the init block with the saved scope; its value is not used,
                            // only whether it suspends.
                            if (scopeBlock.block.invoke(scope, this) == suspended) {
                                return suspended;
                            }
                        } catch (Exception e) {
                            exception = e;
                            break failed;
                        }
                    }
                    try {
                        this.result = syncContext;
                        this.label = 3;
                        ReporterKeyBlock keyBlock = new ReporterKeyBlock(cache, key, null);
                        // The keyed block is wrapped with tag 51 and executed at label 4.
                        TaggedScopeBlock taggedBlock = new TaggedScopeBlock(51, keyBlock, null);
                        if (taggedBlock == suspended) {
                            return suspended;
                        }
                        obj = taggedBlock;
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                }
                try {
                    TaggedScopeBlock taggedBlock = (TaggedScopeBlock) obj;
                    this.result = null;
                    this.label = 4;
                    obj = taggedBlock.execute(syncContext, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    exception = e;
                    break failed;
                }
            }
            try {
                // Copies the value out of the block's Result3; a value that is not a Result3
                // throws ClassCastException, which the catch turns into a failure.
                Object value = ((Result3) obj).value;
                return new Result3<>(value);
            } catch (Exception e) {
                exception = e;
            }
        }
        Result3.Companion companion = Result3.Companion;
        // A ServiceException is kept as is; anything else becomes GENERAL with
        // UNEXPECTED_EXCEPTION and the original message, so an IllegalStateException with message
        // x yields a ServiceException carrying x.
        if (exception instanceof ServiceException) {
            serviceException = (ServiceException) exception;
        }
        if (serviceException == null) {
            Object serviceCompanion = ServiceException.Companion;
            String message = exception.getMessage();
            ErrorCategory category = ErrorCategory.GENERAL;
            ErrorCode code = ErrorCode.UNEXPECTED_EXCEPTION;
            serviceException = new ServiceException(category, code, message, 8);
        }
        // Failure comes back as a value, so callers inspect the Result3 rather than catch.
        Result3.Failure failure = new Result3.Failure(serviceException);
        return new Result3<>(failure);
    }
}
