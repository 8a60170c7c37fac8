/*
 * Kind 0 starts a piece of work in the processor held by the owner scheduler; any other kind
 * passes the owner, throwable and message to AFd1wSDK.a. Starting work looks up the WorkSpec in a
 * transaction, then, under the processor lock, joins a running run of the same generation, rejects
 * a mismatched generation, or builds and launches a WorkerRunner. Rejections are posted to the
 * main executor as WorkNotStartedRunnable.
 */
package unnamed;

import androidx.work.WorkerParameters;

import com.appsflyer.internal.AFd1wSDK;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class WorkEnqueueTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object workRequest;
    public final Object extras;

    public WorkEnqueueTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.workRequest = obj2;
        this.extras = obj3;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                WorkScheduler workScheduler = (WorkScheduler) owner;
                ProviderHolder holder = (ProviderHolder) workRequest;
                WorkerParameters.RuntimeExtras runtimeExtras = (WorkerParameters.RuntimeExtras) extras;
                WorkProcessor processor = workScheduler.processor;
                WorkGenerationId workGenerationalId = holder.resource;
                String workSpecId = workGenerationalId.workSpecId;
                ArrayList workSpecIdAndGenerationsToCancel = new ArrayList();
                // The lookup runs in a database transaction and is given the list that is later
                // handed to the runner builder.
                WorkSpec workSpec = processor.database.runInTransaction((new WorkSpecLookup(processor, workSpecIdAndGenerationsToCancel, workSpecId))::call);
                // A missing spec is logged and reported as not started, without taking the lock or
                // touching the maps.
                if (workSpec == null) {
                    Logger3.getInstance().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + workGenerationalId);
                    processor.taskExecutor.mainExecutor.execute(new WorkNotStartedRunnable(processor, workGenerationalId));
                    return;
                }
                synchronized (processor.lock) {
                    // The token set of a running id is taken to be non-empty, because this method
                    // installs the runner and its tokens together; its first token's generation
                    // stands for the running one.
                    if (processor.findRunner(workSpecId) != null) {
                        Set set = (Set) processor.workTokens.get(workSpecId);
                        // A matching generation adds this token to the set and starts nothing new;
                        // a request for generation 3 while generation 2 runs is reported as not
                        // started.
                        if (((ProviderHolder) set.iterator().next()).resource.generation == workGenerationalId.generation) {
                            set.add(holder);
                            Logger3.getInstance().debug(WorkProcessor.TAG, "Work " + workGenerationalId + " is already enqueued for processing");
                        } else {
                            processor.taskExecutor.mainExecutor.execute(new WorkNotStartedRunnable(processor, workGenerationalId));
                        }
                        return;
                    }
                    // With no runner, a stored spec whose generation differs from the request is
                    // also rejected.
                    if (workSpec.generation != workGenerationalId.generation) {
                        processor.taskExecutor.mainExecutor.execute(new WorkNotStartedRunnable(processor, workGenerationalId));
                        return;
                    }
                    WorkerRunner.Builder builder = new WorkerRunner.Builder(processor.context, processor.configuration, processor.taskExecutor, processor, processor.database, workSpec, workSpecIdAndGenerationsToCancel);
                    if (runtimeExtras != null) {
                        builder.runtimeExtras = runtimeExtras;
                    }
                    WorkerRunner runner = new WorkerRunner(builder);
                    FutureAdapters.SafeFuture future = CoroutineFutures.launchFuture(runner.executor.dispatcher.plus(Jobs.newJob()), new WorkerRunBlock(runner, null));
                    future.addListener(new CompletionListener(processor, future, runner, 1), processor.taskExecutor.mainExecutor);
                    // Runner and token set are registered under the same lock as the checks above,
                    // so a concurrent request for this id finds the runner.
                    processor.runners.put(workSpecId, runner);
                    HashSet hashSet = new HashSet();
                    hashSet.add(holder);
                    processor.workTokens.put(workSpecId, hashSet);
                }
                Logger3.getInstance().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + ": processing " + workGenerationalId);
                return;
            default:
                AFd1wSDK.a((AFd1wSDK) owner, (Throwable) workRequest, (String) extras);
                return;
        }
    }
}
