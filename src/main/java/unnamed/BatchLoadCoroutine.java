/*
 * Coroutine body that loads from every enabled settings source in parallel and merges the results
 * into one message. On its first run it keeps only the repository's enabled sources and starts one
 * async LoadSessionCoroutine per source in the receiving scope. It then suspends on awaitAll. When
 * resumed with the list of results, it builds a message holding the query and each successful
 * entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BatchLoadCoroutine extends SuspendLambda implements Function2 {
    /**
     * State-machine step: 0 before the loads start and 1 once they are awaited; invokeSuspend
     * reads it to decide where to resume.
     */
    public int label;
    public Object L$0;
    public final Repository2 this$0;
    public final String $query;
    public final SyncContext $params;
    public final SettingsRequest $config;
    public final long $startTime;

    public BatchLoadCoroutine(Repository2 repository, String str, SyncContext ctx,
                       SettingsRequest config, long time, Continuation continuation) {
        super(2, continuation);
        this.this$0 = repository;
        this.$query = str;
        this.$params = ctx;
        this.$config = config;
        this.$startTime = time;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BatchLoadCoroutine registry = new BatchLoadCoroutine(this$0, $query, $params, $config, $startTime, continuation);
        // The scope passed to invoke is kept in L$0 so the first step can launch the child loads
        // in it.
        registry.L$0 = obj;
        return registry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = this.label;
            ResultKt.throwOnFailure(obj);
            if (label == 0) {
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                Iterable iterable = (Iterable) this.this$0.sources;
                ArrayList destination = new ArrayList<>();
                for (Object element : iterable) {
                    if (((SettingsRepository) element).enabled) {
                        destination.add(element);
                    }
                }
                // With no enabled source nothing is loaded; the call fails with a not-configured
                // error instead of returning an empty message.
                if (destination.isEmpty()) {
                    throw new SyncException(ErrorCategory.NOT_CONFIGURED, ErrorReason.NO_ENABLED_SOURCES, null, 12);
                }
                ArrayList arrayList2 = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(destination, 10));
                for (SettingsRepository source : (ArrayList<SettingsRepository>) destination) {
                    arrayList2.add(BuildersKt.async(coroutineScope, new LoadSessionCoroutine(this.$params, source, this.$query, this.$config, this.$startTime, null), 3));
                }
                // The label is set before suspending, so when awaitAll resumes this object the
                // filtering and launching step is skipped and obj already holds the list of
                // results.
                this.label = 1;
                obj = AwaitKt.awaitAll(arrayList2, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            List list = (List) obj;
            GeneratedMessageBuilder builder = GeneratedMessage.newBuilder();
            builder.setQuery(this.$query);
            for (Result3 element : (List<Result3>) list) {
                Object value = element.value;
                // A failed load is dropped rather than failing the batch: with three sources and
                // one failure, the message carries two entries.
                if (!(value instanceof Result3.Failure)) {
                    builder.addEntry((GeneratedMessage) value);
                }
            }
            return (GeneratedMessage) builder.build();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
