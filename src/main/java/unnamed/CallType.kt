/*
 * Maps each kind of call to a drawable resource for its icon and a string resource for its label.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belrelix.second.phone.R

/**
 * Both fields hold resource IDs, which must be resolved against a Context before display.
 */
enum class CallType(
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val labelRes: Int
) {
    INCOMING(
        R.drawable.ic_call_incoming,
        R.string.recents_call_status_incoming
    ),
    OUTGOING(
        R.drawable.ic_call_outgoing,
        R.string.recents_call_status_outgoing
    ),
    MISSED(
        R.drawable.ic_call_missed,
        R.string.recents_call_status_missed
    )
}
