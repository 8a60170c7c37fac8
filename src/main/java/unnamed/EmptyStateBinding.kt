package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the view_empty_state layout, which EmptyStateView inflates into itself; the root
 * is the EmptyStateView.
 */
class EmptyStateBinding(
    private val root: LinearLayout,
    val descriptionView: TextView,
    val titleView: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root
}
