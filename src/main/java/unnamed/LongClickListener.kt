package unnamed

import android.view.View

/** Consumes a long press on a bottom navigation tab, so no tooltip shows. */
class LongClickListener : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean = true
}
