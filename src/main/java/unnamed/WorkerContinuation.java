package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.ironsource.B;
import com.ironsource.C;
import com.ironsource.E;
import com.ironsource.I;
import com.ironsource.p6;

import java.util.concurrent.Callable;

/**
 * One class plays two roles chosen by what target holds: a p6 for a(), a Callable for then().
 * Calling the other method makes its cast throw.
 */
public final class WorkerContinuation implements Continuation, E {
    // Holds a p6 when used as E, or a Callable when used as a Continuation.
    public final Object target;

    public WorkerContinuation(Object target) {
        this.target = target;
    }

    @Override // com.ironsource.E
    public final B a(C c, I i) {
        return p6.c((p6) this.target, c, i);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return CrashlyticsWorker.a((Callable) this.target, task);
    }
}
