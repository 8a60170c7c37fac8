/*
 * Shows widget previews in a RecyclerView, one row per entry in widgetTypes. Every row inflates
 * the same item_widget layout. onBindViewHolder picks the preview layout and size label from the
 * entry's class and inflates the preview into the row's inner container. For the two large
 * widgets, it stretches the preview to 90% of the screen width. A null or unknown entry gets no
 * preview and becomes a spacer: half the screen width, minus half a small or medium preview width,
 * minus 16 dp.
 */
package unnamed

import android.appwidget.AppWidgetProvider
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.widgets.LargeCallsWidget
import com.belrelix.second.phone.secondphone.view.widgets.LargeMessagesWidget
import com.belrelix.second.phone.secondphone.view.widgets.MediumTallWidget
import com.belrelix.second.phone.secondphone.view.widgets.MediumWideWidget
import com.belrelix.second.phone.secondphone.view.widgets.SmallWidget
import com.belrelix.second.phone.secondphone.view.widgets.SmallWidgetWithButtons
import java.util.Objects

/**
 * smallWidthPx and mediumWidthPx are read only for spacer rows; a null or unlisted class in
 * widgetTypes produces a spacer.
 */
class WidgetSizeAdapter(
    private val smallWidthPx: Int,
    private val mediumWidthPx: Int,
    private val widgetTypes: List<Class<*>?>
) :
    RecyclerView.Adapter<WidgetSizeAdapter.WidgetViewHolder>() {

    override fun getItemCount(): Int = widgetTypes.size

    /**
     * Codes 0 to 5 follow the widget classes and -1 covers anything else; onCreateViewHolder
     * ignores viewType, so the code only separates RecyclerView's recycled-view pools by type.
     */
    override fun getItemViewType(position: Int): Int {
        val widgetType = widgetTypes[position]
        return when (widgetType) {
            SmallWidget::class.java -> 0
            SmallWidgetWithButtons::class.java -> 1
            MediumTallWidget::class.java -> 2
            MediumWideWidget::class.java -> 3
            LargeCallsWidget::class.java -> 4
            LargeMessagesWidget::class.java -> 5
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        val widgetType = widgetTypes[position]
        val container = holder.container

        // A layoutResId of 0 marks no matching class, and the check below relies on it staying 0
        // for null or unlisted entries.
        var layoutResId = 0; var widgetSize = ""
        when (widgetType) {
            SmallWidget::class.java -> {
                layoutResId = R.layout.layout_widget_small; widgetSize = holder.itemView.context.getString(R.string.widgets_small_size)
            }
            SmallWidgetWithButtons::class.java -> {
                layoutResId = R.layout.layout_widget_small_with_buttons; widgetSize = holder.itemView.context.getString(R.string.widgets_small_size)
            }
            MediumTallWidget::class.java -> {
                layoutResId = R.layout.layout_widget_medium_tall; widgetSize = holder.itemView.context.getString(R.string.widgets_meduim_size)
            }
            MediumWideWidget::class.java -> {
                layoutResId = R.layout.layout_widget_medium_wide; widgetSize = holder.itemView.context.getString(R.string.widgets_meduim_size)
            }
            LargeCallsWidget::class.java -> {
                layoutResId = R.layout.layout_widget_large_calls; widgetSize = holder.itemView.context.getString(R.string.widgets_large_size)
            }
            LargeMessagesWidget::class.java -> {
                layoutResId = R.layout.layout_widget_large_messages; widgetSize = holder.itemView.context.getString(R.string.widgets_large_size)
            }
        }
        if (layoutResId > 0) {
            // The !! makes a missing widgetSize view in item_widget fail at bind time with a
            // NullPointerException.
            val widgetSizeText = container.findViewById<TextView>(R.id.widgetSize)!!
            widgetSizeText.text = widgetSize

            // Rows are recycled, so the old preview is removed before the new one is added;
            // without this, rebinding would stack previews.
            with(container.findViewById<LinearLayout>(R.id.container)!!) {
                this.removeAllViews()
                // With attachToRoot false, the view gets layout params generated by the container
                // without being attached, so its width can be changed before addView.
                val widgetView = LayoutInflater.from(this.context).inflate(layoutResId, this, false)
                // Only the two large widgets are resized; other previews keep the width set in
                // their own layouts.
                if (widgetType == LargeCallsWidget::class.java ||
                    widgetType == LargeMessagesWidget::class.java
                ) {
                    val widthPixels = container.context.resources.displayMetrics.widthPixels
                    val layoutParams = widgetView.layoutParams
                    // Example: on a 1080 px wide screen, the large preview becomes 972 px wide.
                    layoutParams.width = (widthPixels * 0.9).toInt()
                    widgetView.layoutParams = layoutParams
                }
                this.addView(widgetView)
            }
        } else {
            with(container.findViewById<LinearLayout>(R.id.container)!!) {
                val dpToPixels = container.context.resources.displayMetrics.density
                // Example: width 1080, smallWidthPx 400 and density 2.75 give 540 - 200 - 44 = 296
                // px.
                val padding =
                    container.context.resources.displayMetrics.widthPixels / 2 - smallWidthPx / 2 - 16 * dpToPixels
                val padding_medium =
                    container.context.resources.displayMetrics.widthPixels / 2 - mediumWidthPx / 2 - 16 * dpToPixels
                // Position 0 uses the small spacing and any other position the medium one; the
                // height is a fixed 200 px.
                val params = LinearLayout.LayoutParams(
                    if (position == 0) padding.toInt() else padding_medium.toInt(),
                    200
                )
                this.layoutParams = params
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_widget,
                parent, false
            )
        return WidgetViewHolder(Objects.requireNonNull(view))
    }

    class WidgetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The row's root container; each bind looks up the widgetSize label and the inner
         * container beneath it.
         */
        val container: LinearLayout = view.findViewById(R.id.root)
    }
}
