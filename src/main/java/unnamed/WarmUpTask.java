/*
 * Asks the integrity service to warm up a token for one request type and cloud project number.
 * warmUp completes through the base task with error code -2 if the service is unavailable, and
 * with -14 if the request type is unsupported. Otherwise it sends a warm-up request whose callback
 * completes completionSource. A RemoteException during the call is logged and fails
 * completionSource with code -100.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class WarmUpTask extends BaseTask {
    public final int requestType;
    public final long cloudProjectNumber;
    public final TaskCompletionSource completionSource;
    public final IntegrityClient client;

    /**
     * Takes two completion sources: source goes to the base task, while completionSource is the
     * one used by the warm-up callback and the remote-failure path.
     */
    public WarmUpTask(IntegrityClient client, TaskCompletionSource source, int requestType, long cloudProjectNumber, TaskCompletionSource completionSource) {
        super(client, source);
        this.requestType = requestType;
        this.cloudProjectNumber = cloudProjectNumber;
        this.completionSource = completionSource;
        // A null client throws NullPointerException here, before the field is set.
        Objects.requireNonNull(client);
        this.client = client;
    }

    @Override
    public final void warmUp() {
        TaskCompletionSource task = completionSource;
        long number = cloudProjectNumber;
        IntegrityClient client = this.client;
        // The early returns report through the base task's complete, not directly through
        // completionSource.
        if (IntegrityClient.isServiceUnavailable(client)) {
            complete(new IntegrityServiceException(-2, null));
            return;
        }

        int requestType = this.requestType;
        if (!IntegrityClient.isRequestTypeSupported(client, requestType)) {
            complete(new IntegrityServiceException(-14, null));
            return;
        }
        IntegrityService service;
        try {
            service = (IntegrityService) client.serviceHolder.service;
            WarmUpRequest request = IntegrityClient.buildRequest(client, number, requestType);
            WarmUpCallback callback = new WarmUpCallback(client, task);
            service.warmUpToken(request, callback);
        } catch (RemoteException exc) {
            client.logger.log(exc, "warmUpIntegrityToken(%s)", number);
            // trySetException leaves an already-completed task unchanged instead of throwing, so a
            // callback that already finished the task is not overridden.
            task.trySetException(new IntegrityServiceException(-100, exc));
        }
    }
}
