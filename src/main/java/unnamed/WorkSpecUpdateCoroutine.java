/*
 * Suspend block that starts a usage-record job: create makes a fresh instance bound to a
 * continuation and keeps the first argument as the sync context, invoke chains create and
 * invokeSuspend, and invokeSuspend launches the task and stores its job on the reporter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkSpecUpdateCoroutine extends SuspendBlock implements Function2 {
    public Object syncContext;
    public final UsageReporter reporter;
    public final UsageRecord record;

    public WorkSpecUpdateCoroutine(UsageReporter usageReporter, UsageRecord usageRecord, SuspendContinuation continuation) {
        super(2, continuation);
        this.reporter = usageReporter;
        this.record = usageRecord;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        WorkSpecUpdateCoroutine coroutine = new WorkSpecUpdateCoroutine(this.reporter, this.record, continuation);
        // Stored untyped here and cast to SyncContext only when the body runs.
        coroutine.syncContext = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke builds a new instance, so this one's fields are not reused across calls.
        return ((WorkSpecUpdateCoroutine) create(obj, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown before any work starts.
        ResultUtils.throwOnFailure(obj);
        SyncContext syncContext = (SyncContext) this.syncContext;
        UsageReporter usageReporter = this.reporter;
        // The job is started in the reporter's configured scope and not awaited, so invokeSuspend
        // returns Unit at once; each run replaces the job held in reporter.job.
        usageReporter.job = CoroutineLaunchers.startJob(usageReporter.config.scope, new UsageRecordTask(syncContext, usageReporter, this.record, null), 3);
        return Unit.INSTANCE;
    }
}
