/*
 * Runs InfoProvider.fetchClient with a captured Application and configuration key as a
 * two-argument coroutine body, following the suspend state-machine pattern, where label records
 * whether the call has already been started.
 */
package unnamed;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppInitCoroutine extends SuspendLambda implements Function2 {

    public int label;
    public final Application application;
    public final String configKey;

    public AppInitCoroutine(Application application, String str, Continuation2 continuation) {
        super(2, continuation);
        this.application = application;
        this.configKey = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new AppInitCoroutine(this.application, this.configKey, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppInitCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            ResultKt.throwOnFailure(obj);
            return obj;
        } else {
            ResultKt.throwOnFailure(obj);
            InfoProvider provider = InfoProvider.INSTANCE;
            // Set before the call so that, if it suspends, the resumed invocation takes the other
            // branch and returns the delivered result.
            this.label = 1;
            Object result = provider.fetchClient(this.application, this.configKey, this);
            // COROUTINE_SUSPENDED is passed up to signal suspension; any other value is the
            // finished result.
            if (result == suspended) {
                return suspended;
            }
            return result;
        }
    }
}
