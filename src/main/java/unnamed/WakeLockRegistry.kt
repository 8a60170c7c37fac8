/*
 * Maps wake locks to tag strings; an entry disappears once its wake lock is garbage collected.
 */
package unnamed

import android.os.PowerManager
import java.util.WeakHashMap

object WakeLockRegistry {
    internal val wakeLockTags = WeakHashMap<PowerManager.WakeLock, String>()

}
