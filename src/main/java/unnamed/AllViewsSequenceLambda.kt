package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Returns a sequence that starts with this [View] and, when it is a [ViewGroup],
 * continues with the views produced from that group.
 */
fun View.allViews(): Sequence<View> = sequence {
    // The root comes first; its descendants are produced lazily, only while the sequence is
    // iterated.
    yield(this@allViews)
    if (this@allViews is ViewGroup) {
        yieldAll(ViewSequence(ViewGroupViews(this@allViews)))
    }
}
