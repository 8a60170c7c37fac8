/*
 * A typed screen key for a ScheduleResult, with one shared instance under a fixed key string.
 */
package unnamed

import com.belrelix.second.phone.feature.dontdisturb.ui.ScheduleResult

class ScheduleTimeFragmentResultKey(key: String) : ScreenKey<ScheduleResult>(key = key) {

    companion object {
        @JvmField
        val key = ScheduleTimeFragmentResultKey("ScheduleTimeFragmentResult")
    }
}
