/*
 * Completion callback for a keyed pending task. Whatever result arrives, it removes the key from
 * TaskCache's shared pending map and sets the caller's flag. Once the map is empty, it calls
 * TaskCache.notifyIdle.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingRequestCallback implements ResultCallback3 {
    public final AtomicBoolean flag;
    public final String key;

    public PendingRequestCallback(String key, AtomicBoolean flag) {
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final void onResult(Object obj) {
        LoadResult loadResult = (LoadResult) obj;
        HashMap hashMap = TaskCache.pendingTasks;
        hashMap.remove(this.key);
        this.flag.set(true);
        if (hashMap.size() == 0) {
            TaskCache.notifyIdle(true);
        }
    }
}
