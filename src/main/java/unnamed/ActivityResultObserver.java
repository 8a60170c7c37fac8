/*
 * Connects a result callback to a lifecycle owner, keyed by a string. On ON_START it puts a new
 * ActivityResultRegistry.a holding the contract and callback into the registry's map e. It then
 * delivers any value waiting under the key in the LinkedHashMap f, and any ActivityResult waiting
 * in the Bundle g. On ON_STOP it removes the key from e, and on ON_DESTROY it passes the key to
 * the registry's f method. Other events do nothing.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultObserver implements LifecycleEventObserver {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ActivityResultObserver(ActivityResultRegistry activityResultRegistry, String str, ActivityResultCallback activityResultCallback, ActivityResultContract activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = str;
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }

    @Override
    public final void onStateChanged(HasLifecycle hasLifecycle, Lifecycle.Event event) {
        boolean zEquals = Lifecycle.Event.ON_START.equals(event);
        ActivityResultRegistry activityResultRegistry = this.registry;
        String str = this.key;
        if (zEquals) {
            Map map = activityResultRegistry.e;
            Bundle pendingResults = activityResultRegistry.g;
            LinkedHashMap linkedHashMap = activityResultRegistry.f;
            ActivityResultCallback activityResultCallback = this.callback;
            ActivityResultContract activityResultContract = this.contract;
            // Registration comes first. Each waiting value below is removed from its store before
            // the callback gets it, so a later ON_START cannot deliver the same value again.
            map.put(str, new ActivityResultRegistry.a<>(activityResultContract, activityResultCallback));
            if (linkedHashMap.containsKey(str)) {
                Object objRemove = linkedHashMap.remove(str);
                // A value from the map reaches the callback as stored, without going through the
                // contract.
                activityResultCallback.onActivityResult(objRemove);
            }
            ActivityResult activityResult = BundleCompat.getParcelable(pendingResults, str, ActivityResult.class);
            if (activityResult != null) {
                pendingResults.remove(str);
                // A bundled ActivityResult is turned into the callback's value by
                // contract.parseResult. If the key is in both the map and the bundle, the callback
                // runs twice, with the map value first.
                Object objParseResult = activityResultContract.parseResult(activityResult.getResultCode(), activityResult.getData());
                activityResultCallback.onActivityResult(objParseResult);
                return;
            }
            return;
        }
        if (Lifecycle.Event.ON_STOP.equals(event)) {
            // Only this key's entry in e is removed; f and g are left as they are.
            activityResultRegistry.e.remove(str);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            activityResultRegistry.f(str);
        }
    }
}
