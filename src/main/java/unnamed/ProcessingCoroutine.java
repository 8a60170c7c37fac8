/*
 * Kotlin suspend lambda that loads a function holder from the repository for the request, then
 * runs the holder's block on the source state's data. label records progress across suspensions: 0
 * before the load, 1 while awaiting the load, and 2 while awaiting the block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProcessingCoroutine extends SuspendLambda implements Function2
{
    /**
     * Keeps the settings alive across the load suspension; it is cleared before the block runs.
     */
    public SettingsState state;
    public final SettingsState source;
    public final SettingsRepository repository;
    public final SettingsRequest request;
    public int label;

    public ProcessingCoroutine(final SettingsState source,final SettingsRepository repository,final SettingsRequest request, final Continuation2 c) {
        super(2, c);
        this.source = source;
        this.repository = repository;
        this.request = request;
    }

    @Override
    public final Continuation2 create(final Object o, final Continuation2 continuation2) {
        return new ProcessingCoroutine(this.source, this.repository, this.request, continuation2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ProcessingCoroutine)this.create((CoroutineScope)o, (Continuation2)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        SettingsState settings;
        if (label != 0) {
            // Resumed after the block suspended: its result is the final value, and a failure is
            // rethrown.
            if (label != 1) {
                ResultKt.throwOnFailure(o);
                return o;
            }
            // Resumed after the load: the saved settings are restored, and o now holds the load
            // result.
            settings = this.state;
            ResultKt.throwOnFailure(o);
        }
        else {
            ResultKt.throwOnFailure(o);
            settings = this.source;
            this.state = settings;
            // label is set before calling load, so that a suspended load resumes in the label-1
            // branch.
            this.label = 1;
            o = this.repository.load(this.request);
            if (o == suspended) {
                return suspended;
            }
        }
        final FunctionHolder functionHolder = (FunctionHolder)o;
        this.state = null;
        this.label = 2;
        final Object invoke = functionHolder.block.invoke(settings.data, this);
        if (invoke == suspended) {
            return suspended;
        }
        return invoke;
    }
}
