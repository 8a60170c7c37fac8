/*
 * Shows a fixed row of five stars and lights those at or below the current rating. A tap only
 * reports the star's position to the rating listener and does not change rating here. The new
 * value must come back through setRating, which stores it and rebinds all five items.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R

internal class StarRatingAdapter(
    private val ratingListener: CallQualityRateBinder
) : RecyclerView.Adapter<StarRatingAdapter.StarViewHolder>() {

    /**
     * -1 keeps every star inactive until setRating is called.
     */
    private var rating = -1

    override fun getItemCount(): Int = 5

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarViewHolder {
        val inflater = LayoutInflaters.from(parent)
        val binding = ItemStarBinding.inflate(inflater, parent, false)
        return StarViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StarViewHolder, position: Int) {
        with(holder.starView) {
            // With rating 2, positions 0, 1 and 2 get the active icon, and positions 3 and 4 get
            // the inactive one.
            if (position <= rating)
                setImageResource(R.drawable.ic_star_active)
            else
                setImageResource(R.drawable.ic_star_inactive)
        }
        holder.itemView.setOnClickListener { ratingListener.onRateChanged(position) }
    }

    /** Lights the stars up to [position] (zero-based; -1 lights none). */
    fun setRating(position: Int) {
        rating = position
        // Any star may change icon, so every item is rebound.
        notifyDataSetChanged()
    }

    class StarViewHolder(binding: ItemStarBinding) : RecyclerView.ViewHolder(binding.root) {

        val starView = binding.ivStarView
    }
}
