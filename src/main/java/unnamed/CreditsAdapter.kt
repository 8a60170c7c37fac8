package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R

/**
 * The credit packs of the credits screen: the number of credits and the price button of each.
 * A tap on a row hands its pack to [onClick].
 */
class CreditsAdapter(
    private val onClick: (CreditsItem) -> Unit,
) : ListAdapter<CreditsItem, CreditsAdapter.CreditsViewHolder>(CreditsDiff()) {

    /** The pack at [position] of the current list (the banner answers with a row index). */
    operator fun get(position: Int): CreditsItem = getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditsViewHolder =
        CreditsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_credit_plans, parent, false))

    override fun onBindViewHolder(holder: CreditsViewHolder, position: Int) {
        val item = getItem(position)
        holder.amount.text = holder.itemView.context.getString(R.string.purchase_credits_count_template, item.count.toString())
        holder.price.text = item.price
        holder.itemView.isSelected = item.isSelected
        holder.itemView.setOnClickListener { onClick(item) }
        holder.price.setOnClickListener { onClick(item) }
    }

    class CreditsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val amount: TextView = view.findViewById(R.id.tvAmountFree)
        val price: TextView = view.findViewById(R.id.flBtnBuy)
    }

    class CreditsDiff : DiffUtil.ItemCallback<CreditsItem>() {
        override fun areItemsTheSame(oldItem: CreditsItem, newItem: CreditsItem) =
            oldItem.productId == newItem.productId && oldItem.count == newItem.count

        override fun areContentsTheSame(oldItem: CreditsItem, newItem: CreditsItem) = oldItem == newItem
    }
}
