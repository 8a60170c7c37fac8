package unnamed

import android.os.Build
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.second.phone.secondphone.view.widgets.dialog.WidgetsSelectDialog

/**
 * "Add widget" of the widget picker: asks the launcher to pin the widget shown in the list (the
 * first fully visible one that is not a spacer), then closes the picker.
 */
class AddWidgetClickListener(
    private val layoutManager: LinearLayoutManager,
    private val dialog: WidgetsSelectDialog,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val widgetTypes = WidgetsSelectDialog.getWidgetTypes()
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        val widgetClass = (first..last).firstNotNullOfOrNull { widgetTypes.getOrNull(it) } ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WidgetsSelectDialog.requestPinWidget(dialog.requireContext(), widgetClass)
        }
        dialog.dismiss()
    }
}
