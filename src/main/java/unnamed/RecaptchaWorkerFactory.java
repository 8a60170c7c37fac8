/*
 * Factory function for the dependency container: given a scope and its injection parameters, it
 * builds a RecaptchaWorker from the scope's Android context, the WorkerParameters passed in, and
 * four services resolved from the scope.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belrelix.second.phone.secondphone.data.worker.RecaptchaWorker;

import kotlin.jvm.functions.Function2;

public final class RecaptchaWorkerFactory implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InjectionScope factory = (InjectionScope) obj;
        InjectionParameters it = (InjectionParameters) obj2;
        Context context = ScopeContexts.androidContextOf(factory);
        // The first parameter value must be the WorkerParameters; any other type there fails the
        // cast and creation throws.
        WorkerParameters workerParameters = (WorkerParameters) it.values.get(0);
        QualifierHolder qualifierHolder = ClassQualifiers.holder;
        // Each dependency is looked up by its class qualifier with the other two arguments null,
        // and the results are passed in the constructor's order.
        return new RecaptchaWorker(context, workerParameters, (RecaptchaService) factory.get(qualifierHolder.forClass(RecaptchaService.class), null, null), (Repository) factory.get(qualifierHolder.forClass(Repository.class), null, null), (AnalyticsTracker2) factory.get(qualifierHolder.forClass(AnalyticsTracker2.class), null, null), (RemoteConfigRepository) factory.get(qualifierHolder.forClass(RemoteConfigRepository.class), null, null));
    }
}
