/*
 * Coroutine body that processes a PendingBatch. For each entry it starts a PendingEntryCoroutine
 * in the given scope, with the shared target, timeout and options, then awaits them all and
 * inspects the results. invoke makes a fresh instance through create, which carries the scope
 * across, and runs invokeSuspend on it. An empty batch returns at once without starting anything.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProcessPendingCoroutine extends SuspendLambda implements Function2 {
    public int label;
    public Object scope;
    public final PendingBatch source;
    public final SyncContext target;
    public final long timeout;
    public final SyncOptions options;

    public ProcessPendingCoroutine(PendingBatch source, SyncContext target, long timeout, SyncOptions options, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.target = target;
        this.timeout = timeout;
        this.options = options;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ProcessPendingCoroutine) create((CoroutineHolder) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * create copies the constructor inputs into a new instance, so each invocation has its own
     * label and scope.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProcessPendingCoroutine processPendingCoroutine = new ProcessPendingCoroutine(this.source, this.target, this.timeout, this.options, continuation);
        processPendingCoroutine.scope = obj;
        return processPendingCoroutine;
    }

    // Runs every pending entry concurrently and fails only when none of them succeeded.
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = this.label;
            ResultKt.b(obj);
            // Label 0 is the first run and starts the work. On resume with label 1, obj already
            // holds the awaited result list and control goes straight to the result check.
            if (label == 0) {
                CoroutineHolder coroutineHolder = (CoroutineHolder) this.scope;
                List list = this.source.entries;
                if (list.isEmpty()) {
                    return Unit.INSTANCE;
                }
                Iterable iterable = (Iterable) list;
                ArrayList deferreds = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                for (PendingEntry entry : (Iterable<PendingEntry>) iterable) {
                    deferreds.add(BuildersKt.b(coroutineHolder, new PendingEntryCoroutine(this.target, entry, this.timeout, this.options, null), 3));
                }
                // The label must be set before awaiting; otherwise a resume after suspension would
                // rerun the start branch and launch every entry again.
                this.label = 1;
                obj = Deferreds.awaitAll(deferreds, this);
                // Returning the suspended marker tells the caller this coroutine paused; the list
                // arrives later through another invokeSuspend call.
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            Iterable results = (Iterable) ((List) obj);
            // The first result that is not a Failure ends the batch normally. For example,
            // [Failure, Success, Failure] returns at the second item, while [Failure, Failure]
            // reaches the throw below.
            if (!(results instanceof Collection) || !((Collection) results).isEmpty()) {
                for (TaskResult result : (Iterable<TaskResult>) results) {
                    if (!(result.value instanceof TaskResult.Failure)) {
                        return Unit.INSTANCE;
                    }
                }
            }
            throw new BatchException(ErrorSource.BATCH, ErrorCode.ALL_TASKS_FAILED, null, 12);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
