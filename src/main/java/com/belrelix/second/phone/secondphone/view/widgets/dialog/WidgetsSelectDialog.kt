/*
 * Shows a bottom sheet where the user pages through widget types in a horizontal, snapping list,
 * and holds the code that asks the launcher to pin a widget. The companion gives the ordered list
 * of widget classes, with a null at each end, and the pin request. onViewCreated sets the sheet's
 * night mode and measures two size frames. It then passes their widths and that list to the
 * adapter, and connects the close and add buttons to listeners that receive this fragment. The add
 * listener also receives the layout manager.
 */
package com.belrelix.second.phone.secondphone.view.widgets.dialog

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import com.belrelix.second.phone.secondphone.view.widgets.LargeCallsWidget
import com.belrelix.second.phone.secondphone.view.widgets.LargeMessagesWidget
import com.belrelix.second.phone.secondphone.view.widgets.MediumTallWidget
import com.belrelix.second.phone.secondphone.view.widgets.MediumWideWidget
import com.belrelix.second.phone.secondphone.view.widgets.SmallWidget
import com.belrelix.second.phone.secondphone.view.widgets.SmallWidgetWithButtons
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AddWidgetClickListener
import unnamed.CloseClickListener
import unnamed.PostLayoutRunnable
import unnamed.WidgetSizeAdapter

class WidgetsSelectDialog : BottomSheetDialogFragment() {

    companion object {

        /**
         * This method only works on API 26 and above, because isRequestPinAppWidgetSupported and
         * requestPinAppWidget first appear there. If the launcher cannot pin widgets, it returns
         * without doing anything and gives the caller no sign of this.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun requestPinWidget(context: Context, widgetClass: Class<*>) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, widgetClass)
            val myWidget = componentName

            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                // The PendingIntent opens MainActivity and is passed as the success callback.
                // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one
                // PendingIntent, and newer targets require an explicit mutability flag such as
                // FLAG_IMMUTABLE.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, MainActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // Passing null extras means no widget options are sent with the pin request.
                appWidgetManager.requestPinAppWidget(myWidget, null, pendingIntent)
            }
        }

        /**
         * Returns a new list on each call, with eight entries: six widget classes at indexes 1 to
         * 6, with null at index 0 and at index 7. New widget types belong between the two nulls to
         * keep that shape.
         */
        fun getWidgetTypes(): MutableList<Class<*>?> {
            return mutableListOf(
                null,
                SmallWidget::class.java,
                SmallWidgetWithButtons::class.java,
                MediumTallWidget::class.java,
                MediumWideWidget::class.java,
                LargeCallsWidget::class.java,
                LargeMessagesWidget::class.java,
                null
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_widget_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = view.context
        // Only the night bits of uiMode are compared. The night mode is set locally on this sheet's
        // dialog, so the rest of the app keeps following its own setting.
        if (ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            (dialog as? AppCompatDialog)?.delegate?.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            (dialog as? AppCompatDialog)?.delegate?.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        val widgetList = view.findViewById<RecyclerView>(R.id.widgetList)
        val addWidgetButton = view.findViewById<Button>(R.id.addWidget)
        val closeIcon = view.findViewById<ImageView>(R.id.close)

        closeIcon.setOnClickListener(CloseClickListener(this))
        // Both size frames are measured with UNSPECIFIED specs, so measuredWidth is the width the
        // frame's own layout asks for, with no limit from the parent. Measuring here is needed
        // because no layout pass has run yet in onViewCreated, so measuredWidth would still be 0.
        val smallWidgetSize = view.findViewById<FrameLayout>(R.id.small_widget_size)
        smallWidgetSize.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val largeWidgetSize = view.findViewById<FrameLayout>(R.id.large_widget_size)
        largeWidgetSize.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // This same instance is handed to AddWidgetClickListener below, so the list and the
        // listener share one layout manager.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        widgetList.layoutManager = layoutManager
        widgetList.adapter =
            WidgetSizeAdapter(
                smallWidgetSize.measuredWidth,
                largeWidgetSize.measuredWidth,
                getWidgetTypes()
            )
        // With PagerSnapHelper, each drag or fling settles on a single item, so the list moves one
        // widget at a time.
        PagerSnapHelper().attachToRecyclerView(widgetList)

        addWidgetButton.setOnClickListener(AddWidgetClickListener(layoutManager, this))

        // post runs PostLayoutRunnable later on the UI thread, not inside onViewCreated.
        widgetList.post(PostLayoutRunnable(widgetList))
    }
}
