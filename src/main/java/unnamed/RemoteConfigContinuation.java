/*
 * Success continuation that casts the previous task's result to a ConfigContainer and returns the
 * task produced by FirebaseRemoteConfig.d.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class RemoteConfigContinuation implements SuccessContinuation {
    @Override
    public final Task then(final Object o) {
        return FirebaseRemoteConfig.d((ConfigContainer)o);
    }
}
