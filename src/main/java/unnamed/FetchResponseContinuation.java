/*
 * A Tasks success continuation that casts the previous task's result to a
 * ConfigFetchHandler.FetchResponse, passes it to the static FirebaseRemoteConfig.f and returns
 * that call's task.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class FetchResponseContinuation implements SuccessContinuation {
   @Override
   public Task then(Object response) {
      return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse)response);
   }
}
