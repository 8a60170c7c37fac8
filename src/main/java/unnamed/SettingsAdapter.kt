/*
 * Renders the settings list from SettingsListItem values, picking one of two layouts by item kind.
 * The layout resource id doubles as the view type, so onCreateViewHolder inflates it directly and
 * both decorations compare against it to tell block titles from entries. Diff matches rows by id
 * and redraws them when any field differs. One decoration spaces dividers between entries and not
 * around titles, the other adds a gap above each title after the first row.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.feature.settings.ui.SettingsListItem

/** The settings list: block titles and entries; a tap on an entry goes to [onClick]. */
class SettingsAdapter(
    private val onClick: (SettingsListItem.SingleItem) -> Unit,
) : ListAdapter<SettingsListItem, SettingsAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The layout id is the view type, so no lookup table is needed; anything other than a
     * GroupTitle gets the entry layout.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is SettingsListItem.GroupTitle) R.layout.item_settings_group_title else R.layout.item_settings_single

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val view = holder.itemView
        when (val item = getItem(position)) {
            is SettingsListItem.GroupTitle -> view.findViewById<TextView>(R.id.tvTitle).setModelText(item.title)
            is SettingsListItem.SingleItem -> {
                view.findViewById<TextView>(R.id.tvTitle).setModelText(item.title)
                val icon = view.findViewById<ImageView>(R.id.ivIcon)
                val image = item.image
                // Only an ImageRes shows the icon; any other image hides it, and setImageResource
                // runs only then, so a recycled view keeps its old drawable but hidden.
                icon.isVisible = image is ImageUi.ImageRes
                if (image is ImageUi.ImageRes) icon.setImageResource(image.resId)
                view.findViewById<ImageView>(R.id.ivMore).isVisible = item.hasMoreIcon
                // The listener is set again on each bind so a recycled view reports the item now
                // at its position.
                view.setOnClickListener { onClick(item) }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<SettingsListItem>() {
        /**
         * Rows with the same id count as one row, so an entry whose title or icon changes is
         * updated in place, not removed and re-inserted.
         */
        override fun areItemsTheSame(oldItem: SettingsListItem, newItem: SettingsListItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SettingsListItem, newItem: SettingsListItem) = oldItem == newItem
    }
}

/** A line between two entries of a block; none above a block's title. */
class SettingsDividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view)
        // Title rows get an empty offset; every other row keeps the space DividerItemDecoration
        // reserves for its line.
        if (holder.itemViewType == R.layout.item_settings_group_title) outRect.setEmpty()
        else super.getItemOffsets(outRect, view, parent, state)
    }
}

/** Space above each block's title but the first. */
class SettingsSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // position > 0 leaves the first title flush; a view being removed reports -1 and also gets
        // no space.
        if (position > 0 && parent.getChildViewHolder(view).itemViewType == R.layout.item_settings_group_title) {
            // The dp value is scaled by density and truncated: at density 2.75, 24 gives 66 px; at
            // 1.33 it gives 31.92, so 31.
            outRect.top = (BLOCK_SPACING_DP * view.resources.displayMetrics.density).toInt()
        }
    }

    private companion object {
        const val BLOCK_SPACING_DP = 24
    }
}
