/*
 * Shows keypad items in a RecyclerView using two row layouts, one for contacts and one for
 * actions. getItemViewType maps each item's subtype to a view type constant, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder hands the item to the holder. Both holders
 * forward clicks to the adapter's onItemClick callback. ItemDiffCallback lets ListAdapter compute
 * list changes from item ids and item equality.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class KeypadAdapter(
    val onItemClick: (KeypadItem) -> Unit
) : ListAdapter<KeypadItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * Each subclass casts the item in bind, so getItemViewType must send every item to the holder
     * built for its subtype.
     */
    abstract class KeypadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: KeypadItem)

        class ContactViewHolder(
            val binding: ItemKeypadContactBinding,
            val onItemClick: (KeypadItem) -> Unit,
        ) : KeypadViewHolder(binding.root) {

            init {
                // Clicks that arrive before any item is bound are ignored because boundItem is
                // still null.
                binding.root.setOnClickListener {
                    onItemClick(boundItem ?: return@setOnClickListener)
                }
            }

            var boundItem: KeypadItem.Contact? = null

            override fun bind(item: KeypadItem) {
                item as KeypadItem.Contact
                boundItem = item
                with(binding) {
                    // Rebinding replaces the init listener with one tied directly to this item.
                    root.setOnClickListener { onItemClick(item) }
                    tvName.setModelText(item.callName)
                    ivPhoto.bind(item.image, ResetStateAction())
                }

            }
        }

        class ActionViewHolder(
            val binding: ItemKeypadActionBinding,
            val onItemClick: (KeypadItem) -> Unit,
        ) : KeypadViewHolder(binding.root) {

            var boundItem: KeypadItem.Action? = null

            init {
                // Reads boundItem when the click happens, so a recycled holder reports the item it
                // shows now.
                binding.root.setOnClickListener {
                    onItemClick(boundItem ?: return@setOnClickListener)
                }
            }

            override fun bind(item: KeypadItem) {
                item as KeypadItem.Action
                boundItem = item
                with(binding) {
                    tvName.setModelText(item.contactName)
                    ivPhoto.bind(item.image, DefaultAction())
                }
            }
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<KeypadItem>() {

        /**
         * Two items count as the same row when their ids match, even if their contents differ.
         */
        override fun areItemsTheSame(
            oldItem: KeypadItem,
            newItem: KeypadItem,
        ): Boolean = oldItem.id == newItem.id

        /**
         * Uses equals, so changed contents under the same id cause that row to be rebound.
         */
        override fun areContentsTheSame(
            oldItem: KeypadItem,
            newItem: KeypadItem,
        ): Boolean = oldItem == newItem

    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is KeypadItem.Contact -> CONTACT_VIEW_TYPE
            is KeypadItem.Action -> ACTION_VIEW_TYPE
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.inflater
        return when (viewType) {
            CONTACT_VIEW_TYPE -> {
                KeypadViewHolder.ContactViewHolder(
                    ItemKeypadContactBinding.inflate(inflater, parent, false),
                    onItemClick
                )
            }
            ACTION_VIEW_TYPE -> {
                KeypadViewHolder.ActionViewHolder(
                    ItemKeypadActionBinding.inflate(inflater, parent, false),
                    onItemClick
                )
            }
            else -> throw IllegalStateException("unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as KeypadViewHolder).bind(getItem(position))
    }


    /**
     * Distinct non-zero ids that keep the two layouts apart.
     */
    private companion object {
        const val CONTACT_VIEW_TYPE = 1
        const val ACTION_VIEW_TYPE = 2
    }

}
