/*
 * Renders a list of NumberItem values in a RecyclerView as three row kinds: selectable numbers,
 * labelled fields and empty rows. ListAdapter diffs each submitted list with
 * NumberItemDiffCallback, and getItemViewType maps each item subclass to a Type code.
 * onCreateViewHolder inflates the binding that matches that code, and onBindViewHolder fills
 * number and field rows through private bind extensions. Number rows pass their item to listener
 * on click, and number and field holders publish their current position and item id as a
 * SelectionKey.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.belrelix.second.phone.R

internal class NumberListAdapter(
    val listener: NumberSelectionHandler
) : ListAdapter<NumberItem, RecyclerView.ViewHolder>(NumberItemDiffCallback()) {

    init {
        // Stable ids let RecyclerView keep views tied to items across list updates, so getItemId
        // must return the same value for the same item.
        setHasStableIds(true)
    }

    override fun getItemViewType(position: Int): Int {
        // This when expression has no else branch, so it is exhaustive over NumberItem's
        // subclasses; a new subclass needs a branch here and a Type code.
        return when (getItem(position)) {
            is NumberItem.Number -> Type.ITEM.type
            is NumberItem.Field -> Type.FIELD.type
            is NumberItem.Empty -> Type.EMPTY.type
        }
    }

    /**
     * The id is derived from the item's own id, so it stays the same when items are inserted or
     * removed before it.
     */
    override fun getItemId(position: Int): Long {
        // For example, a String id of "42" gives "42".hashCode() = 52 * 31 + 50 = 1662, returned
        // as a Long.
        return getItem(position).id.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is one of the Type codes returned by getItemViewType; any other value throws.
        return when (viewType) {
            Type.ITEM.type -> {
                val context: Context = parent.context
                val inflater: LayoutInflater = LayoutInflater.from(context)
                val binding: ItemNewNumberBinding = ItemNewNumberBinding.inflate(inflater, parent, false)
                NumberHolder(binding)
            }
            Type.FIELD.type -> {
                val context: Context = parent.context
                val inflater: LayoutInflater = LayoutInflater.from(context)
                val binding: FieldItemBinding = FieldItemBinding.inflate(inflater, parent, false)
                FieldHolder(binding)
            }
            Type.EMPTY.type -> {
                val context: Context = parent.context
                val inflater: LayoutInflater = LayoutInflater.from(context)
                val binding: EmptyItemBinding = EmptyItemBinding.inflate(inflater, parent, false)
                EmptyHolder(binding.root)
            }
            else -> {
                throw IllegalArgumentException("Can't find view holder for view type $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // EmptyHolder matches neither branch, so empty rows are inflated once and never bound.
        when (holder) {
            is NumberHolder -> {
                // The cast holds because this holder's type was chosen from the view type of the
                // item at the same position.
                holder.binding.bind(item as NumberItem.Number)
            }

            is FieldHolder -> {
                holder.binding.bind(item as NumberItem.Field)
            }
        }
    }

    private fun ItemNewNumberBinding.bind(item: NumberItem.Number) {
        tvNumber.setModelText(item.title)
        tvAddressRequired.visibility = if (item.addressRequired) View.VISIBLE else View.GONE
        tvAccessibility.text = root.context.getAccessibilityText(item.text)
        ivCheck.visibility = View.VISIBLE
        // The listener is replaced on every bind, so a recycled view sends the item it currently
        // shows.
        root.setOnClickListener { listener(item) }

        // The separator is visible only for FIRST and MIDDLE rows, and MIDDLE uses a plain white
        // background instead of a drawable.
        when (item.style) {
            NumberItemStyle.SINGLE -> {
                container.setBackgroundResource(R.drawable.bg_item_single)
                vSeparator.visibility = View.GONE
            }
            NumberItemStyle.FIRST -> {
                container.setBackgroundResource(R.drawable.bg_item_first)
                vSeparator.visibility = View.VISIBLE
            }
            NumberItemStyle.MIDDLE -> {
                container.setBackgroundColor(ContextCompat.getColor(root.context, R.color.white))
                vSeparator.visibility = View.VISIBLE
            }
            NumberItemStyle.LAST -> {
                container.setBackgroundResource(R.drawable.bg_item_last)
                vSeparator.visibility = View.GONE
            }
        }
        // Made visible on every bind, so a recycled view always shows the image view before
        // ImageViewBinder fills it from item.image.
        ivCountry.visibility = View.VISIBLE
        ImageViewBinder.bind(ivCountry, item.image, DefaultImageCallback())
    }

    private fun FieldItemBinding.bind(item: NumberItem.Field) {
        label.setModelText(item.label)
        // Visibility is set on every bind, so a recycled row hides the hint when item.hint is
        // null, even though the old text stays in the view.
        hint.visibility = if (item.hint == null) View.GONE else View.VISIBLE
        item.hint?.let { hint.setModelText(it) }
    }

    private inner class FieldHolder(val binding: FieldItemBinding) :
        RecyclerView.ViewHolder(binding.root), Publisher<String> {
        override fun publish(): SelectionKey<String> {
            // adapterPosition is NO_POSITION (-1) while a holder has no current position;
            // getOrNull then returns null, so key is null.
            return SelectionKey(
                position = adapterPosition,
                key = currentList.getOrNull(adapterPosition)?.id as String?
            )
        }
    }

    private inner class NumberHolder(val binding: ItemNewNumberBinding) :
        RecyclerView.ViewHolder(binding.root), Publisher<String> {
        override fun publish(): SelectionKey<String> {
            return SelectionKey(
                position = adapterPosition,
                key = currentList.getOrNull(adapterPosition)?.id as String?
            )
        }
    }

    private inner class EmptyHolder(view: View) : RecyclerView.ViewHolder(view)

    private enum class Type(val type: Int) {
        /**
         * The codes must be distinct, because onCreateViewHolder picks the binding by matching on
         * them.
         */
        ITEM(101),
        FIELD(102),
        EMPTY(103)
    }

}
