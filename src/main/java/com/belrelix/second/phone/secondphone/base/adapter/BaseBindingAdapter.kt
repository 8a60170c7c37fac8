/*
 * RecyclerView adapter whose rows come from a SortedList of BaseSortedModel items and are bound
 * through data binding. Each SortedList change is batched and forwarded to the matching notifyItem
 * call, so updates animate rather than redrawing the whole list. Subclasses pick a layout per view
 * type and fill the binding in onBind. All rows share one click listener that finds the row's
 * holder through the view tag. Searching filters a collection with the first item's filterMethod
 * and swaps the result in through replaceAll.
 */
package com.belrelix.second.phone.secondphone.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import com.belrelix.second.phone.secondphone.base.adapter.search.BaseSortedModel

abstract class BaseBindingAdapter : RecyclerView.Adapter<BindableViewHolder<*>>() {

    var itemClickListener: ((Context, BindableViewHolder<*>, Int) -> Unit)? = null

    /** The same listener, set in the call form that most screens use. */
    @JvmName("setItemClickListenerBlock")
    fun setItemClickListener(listener: (Context, BindableViewHolder<*>, Int) -> Unit) {
        itemClickListener = listener
    }

    /**
     * BatchedCallback collects change notifications between beginBatchedUpdates and
     * endBatchedUpdates and sends them on as merged ranges to the inner callback below.
     */
    var sortedList: SortedList<BaseSortedModel> = SortedList(
            BaseSortedModel::class.java,
            object : SortedList.BatchedCallback<BaseSortedModel>(
                    object : SortedList.Callback<BaseSortedModel>() {

                        override fun areItemsTheSame(oldItem: BaseSortedModel?, newItem: BaseSortedModel?): Boolean {
                            // Identity is plain equals; a null old item never matches.
                            return oldItem?.equals(newItem) ?: false
                        }

                        override fun areContentsTheSame(oldItem: BaseSortedModel?, newItem: BaseSortedModel?): Boolean {
                            return oldItem?.getIdForTheSameContent() == newItem?.getIdForTheSameContent()
                        }

                        override fun compare(o1: BaseSortedModel?, o2: BaseSortedModel?): Int {
                            // Order comes from the first item's own comparator; if that item or
                            // its comparator is null, the two items count as equal.
                            return o1?.getComparator()?.compare(o1, o2) ?: 0
                        }

                        override fun onChanged(position: Int, count: Int) {
                            notifyItemRangeChanged(position, count)
                        }

                        override fun onMoved(fromPosition: Int, toPosition: Int) {
                            notifyItemMoved(fromPosition, toPosition)
                        }

                        override fun onInserted(position: Int, count: Int) {
                            notifyItemRangeInserted(position, count)
                        }

                        override fun onRemoved(position: Int, count: Int) {
                            notifyItemRangeRemoved(position, count)
                        }
                    })
    {})



    override fun onBindViewHolder(holder: BindableViewHolder<*>, position: Int) {
        holder.itemView.setOnClickListener(innerClickListener)
        // The tag lets the shared listener find the holder of the clicked view without a listener
        // per row.
        holder.itemView.tag = holder
        onBind(holder, position)
        // This runs the binding now, so the row shows its data before it is laid out instead of on
        // the next frame.
        holder.bindings.executePendingBindings()
    }

    private val innerClickListener = View.OnClickListener {
        if (itemClickListener != null) {
            val holder = it.tag as BindableViewHolder<*>
            // A holder whose item was just removed reports a negative position, and such clicks
            // are dropped.
            if (holder.adapterPosition >= 0) itemClickListener?.invoke(holder.itemView.context, holder, holder.adapterPosition)
        }
    }

    @LayoutRes
    abstract fun getLayoutResId(viewType: Int): Int

    abstract fun onBind(holder: BindableViewHolder<*>, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return BindableViewHolder.create<ViewDataBinding>(inflater, getLayoutResId(viewType), parent)
    }

    fun replaceAll(items: List<BaseSortedModel>?) {
        if (items == null) return
        sortedList.beginBatchedUpdates()
        // The loop runs backwards because each removal shifts later indices. For example, [A, B,
        // C] with items [B, D] removes C, then A, then adds B and D, leaving [B, D] in sorted
        // order.
        for (i in sortedList.size() - 1 downTo 0) {
            val item = sortedList.get(i)
            if (!items.contains(item)) {
                sortedList.remove(item)
            }
        }
        // Items already present are matched by equals and only updated when their content id
        // differs; new ones are inserted.
        sortedList.addAll(items)
        sortedList.endBatchedUpdates()
    }

    fun onQueryTextChange(newText: String, items: Collection<BaseSortedModel>?) {
        // A null or empty collection returns before clearing, so the current rows stay.
        if (items.isNullOrEmpty()) return
        // The first item's filter is applied to the whole collection. If it has no filter, the
        // result is null, and after the clear below the list stays empty.
        val filter = items.iterator().next().filterMethod?.invoke(items, newText)
        // Clearing first means replaceAll inserts every filtered item again instead of matching it
        // against the old rows.
        sortedList.clear()
        replaceAll(filter)
    }
}
