/*
 * Implements Play Integrity's IntegrityManager by checking preconditions and then posting a token
 * request to the service connector's handler. Problems found before posting come back at once as
 * failed tasks carrying an IntegrityServiceException code.
 */
package unnamed;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

public final class IntegrityManagerImpl implements IntegrityManager {
    public final IntegrityServiceClient client;

    public IntegrityManagerImpl(IntegrityServiceClient client) {
        this.client = client;
    }

    @Override
    public final Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest integrityTokenRequest) {
        IntegrityServiceClient client = this.client;
        ServiceConnector connector = client.connector;
        // Without a connector no request can be sent, so the task fails with code -2.
        if (connector == null) {
            return Tasks.forException(new IntegrityServiceException(-2, null));
        }
        // A Play Store version code below 82380000 fails with code -14.
        if (PlayStoreVersion.getVersionCode(client.context) >= 82380000) {
            byte[] nonceBytes;
            try {
                // Flag 10 is Base64.URL_SAFE | Base64.NO_WRAP; a nonce that does not decode fails
                // with code -13 and keeps the exception as its cause.
                nonceBytes = Base64.decode(integrityTokenRequest.nonce(), 10);
            } catch (IllegalArgumentException e) {
                return Tasks.forException(new IntegrityServiceException(-13, e));
            }
            Long cloudProjectNumber = integrityTokenRequest.cloudProjectNumber();
            client.logger.log("requestIntegrityToken(%s)", integrityTokenRequest);
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            TokenRequestTask task = new TokenRequestTask(client, taskCompletionSource, nonceBytes, cloudProjectNumber, taskCompletionSource, integrityTokenRequest);
            // The request is posted to the connector's handler and this method returns at once
            // with the source's task, which stays pending until that source is completed.
            connector.getHandler().post(new ServiceTaskRunnable(connector, taskCompletionSource, taskCompletionSource, task));
            return taskCompletionSource.getTask();
        }
        return Tasks.forException(new IntegrityServiceException(-14, null));
    }
}
