package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ListPopupWindow
import com.belrelix.second.phone.core.ui.view.title.NumberSpinnerAdapter

object PopupFactory {

    fun create(
        context: Context,
        adapter: NumberSpinnerAdapter?,
        anchor: View,
    ): ListPopupWindow {
        val popup = ListPopupWindow(context)
        popup.setAdapter(adapter)
        popup.anchorView = anchor
        popup.setDropDownGravity(Gravity.BOTTOM)
        // No click handling yet; the caller must set a listener to react to selection.
        popup.setOnItemClickListener(null)
        // Negative offset moves the popup up by 10 so it overlaps the anchor's bottom edge.
        popup.setVerticalOffset(-10)
        popup.width = ViewGroup.LayoutParams.MATCH_PARENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.listView?.setPadding(0, 0, 0, 0) // reset list view padding
        // Modal (and so focusable), so touches outside go to the popup instead of the views beneath.
        popup.isModal = true
        return popup
    }
}
