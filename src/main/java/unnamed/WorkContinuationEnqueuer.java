/*
 * Enqueues a work continuation after checking it for cycles. The check fails when any of the
 * continuation's own ids appears among its prerequisites. Otherwise the limit check and the
 * enqueue run in one database transaction, and scheduling follows only if something was enqueued.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkContinuationEnqueuer implements Function0 {
    public final WorkContinuationNode continuation;

    public WorkContinuationEnqueuer(WorkContinuationNode continuationNode) {
        this.continuation = continuationNode;
    }

    @Override
    public final Object invoke() {
        boolean enqueued;
        String str = WorkEnqueuer.TAG;
        WorkContinuationNode workContinuation = continuation;
        WorkSchedulerParams workSchedulerParams = workContinuation.params;
        HashSet hashSet = new HashSet();
        hashSet.addAll(workContinuation.ids);
        HashSet prerequisites = WorkContinuationNode.prerequisitesOf(workContinuation);
        Iterator it = hashSet.iterator();
        boolean hasCycle;
        while (true) {
            if (!it.hasNext()) {
                hashSet.removeAll(workContinuation.ids);
                hasCycle = false;
                break;
            }
            // For example, ids {A} with prerequisites {A, B} stops at A and marks a cycle.
            if (prerequisites.contains((String) it.next())) {
                hasCycle = true;
                break;
            }
        }
        if (!hasCycle) {
            WorkDatabase workDatabase = workSchedulerParams.workDatabase;
            androidx.work.a configuration = workSchedulerParams.configuration;
            // endTransaction in the finally commits only when setTransactionSuccessful was
            // reached, so an exception from verifyLimits or enqueueAll rolls back everything
            // written.
            workDatabase.beginTransaction();
            try {
                EnqueueChecks.verifyLimits(workDatabase, configuration, workContinuation);
                enqueued = WorkEnqueuer.enqueueAll(workContinuation);
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
            // Scheduling runs after the transaction has ended, so the schedulers see committed
            // rows.
            if (enqueued) {
                WorkSchedulers.scheduleWork(configuration, workSchedulerParams.workDatabase, workSchedulerParams.schedulers);
            }
            return Unit.INSTANCE;
        }
        // On a cycle nothing is written, and the method returns null instead of Unit.
        ErrorHelper.raise("WorkContinuation has cycles (", workContinuation, ")");
        return null;
    }
}
