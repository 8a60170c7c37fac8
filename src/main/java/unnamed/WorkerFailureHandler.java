/*
 * Handles the throwable a worker's work ends with. A WorkerStoppedException passes its stop reason
 * to the worker's stop method, and when tracing is on and a trace name exists, the async trace
 * section with that name is ended using a cookie derived from the work spec id.
 */
package unnamed;

import android.os.Trace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkerFailureHandler implements Function1 {
    public final androidx.work.c $worker;
    public final boolean $isTrace;
    public final String $traceName;
    public final WorkerRunner owner;

    public WorkerFailureHandler(androidx.work.c worker, boolean isTrace, String traceName, WorkerRunner workerRunner) {
        this.$worker = worker;
        this.$isTrace = isTrace;
        this.$traceName = traceName;
        this.owner = workerRunner;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        if (th instanceof WorkerStoppedException) {
            // Only this exception type stops the worker; any other throwable skips straight to the
            // trace step.
            int reason = ((WorkerStoppedException) th).reason;
            this.$worker.stop(reason);
        }
        if (this.$isTrace) {
            String traceName = this.$traceName;
            if (traceName != null) {
                WorkerRunner workerRunner = this.owner;
                MathUtils tracer = workerRunner.configuration.tracer;
                // Android pairs async trace sections by name and cookie, so this hash of the work
                // spec id must equal the cookie used when the section began.
                int cookie = workerRunner.workSpecId.hashCode();
                tracer.getClass();
                Trace.endAsyncSection(TraceNames.truncate(traceName), cookie);
            }
        }
        return Unit.INSTANCE;
    }
}
