/*
 * Applies a pair of tab title states to the first two tabs of the dialog's tab layout, setting
 * each tab's text and colour.
 */
package unnamed

import android.graphics.Color
import android.widget.TextView

class TabTitleColorCollector(private val owner: ScheduleTimeDialog) : suspend (Pair<TabTitleState, TabTitleState>) -> Unit {
    override suspend fun invoke(pair: Pair<TabTitleState, TabTitleState>) {
        val (first, second) = pair
        val tabLayout = owner.binding.tabLayout

        // A missing tab, custom view or text2 child skips only that tab; the other is still
        // updated.
        tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(android.R.id.text2)?.let {
            it.setModelText(first.title)
            it.setTextColor(
                when {
                    // An error state shows blue and any other state gray, so isError=false gives
                    // Color.GRAY.
                    first.isError -> Color.BLUE
                    else -> Color.GRAY
                }
            )
        }

        // The pair's second element maps to index 1 the same way.
        tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(android.R.id.text2)?.let {
            it.setModelText(second.title)
            it.setTextColor(
                when {
                    second.isError -> Color.BLUE
                    else -> Color.GRAY
                }
            )
        }
    }
}
