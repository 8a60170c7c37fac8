/*
 * RecyclerView adapter for the user's phone numbers, with swipe actions. Rows count as the same
 * item when their numbers match. When only isPrimary changes, the diff produces a "PRIMARY"
 * payload, and binding then updates just the radio button instead of rebinding the whole row. Each
 * holder looks up its row id at the moment of a click, using adapterPosition against the current
 * list, and passes that id to the callbacks. The adapter creates one SwipeActionCallback and
 * shares it with every holder.
 */
package unnamed

import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belrelix.second.phone.R
import com.google.android.material.shape.ShapeAppearanceModel
import java.util.Locale

internal class UserNumbersAdapter(
    val onItemClick: (telId: Long) -> Unit,
    val onDeleteClick: (telId: Long) -> Unit,
    val onSetPrimaryClick: (telId: Long) -> Unit,
    val onLongClick: ((telId: Long) -> Unit)?,
) : SwipeActionCallback.SwipeAdapter<AppNumberUi, UserNumbersAdapter.NumberViewHolder>(
    diffCallback = DiffCallback()
) {
    /**
     * This single instance goes to every holder built in onCreateViewHolder and is also returned
     * from getSwipeCallback.
     */
    val swipeActionCallback = SwipeActionCallback(
        swipeWidth = 64,
        swipeDisabled = false,
    )

    /** The rows' list, which ListAdapter keeps in its differ. */
    private val differ get() = this

    override fun getSwipeCallback(): SwipeActionCallback {
        return swipeActionCallback
    }

    /**
     * A full bind goes through the payload overload with an empty list, so both bind paths share
     * one body.
     */
    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(
        holder: NumberViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        val appNumber = getItem(position)
        val viewHolder = holder
        val element: AppNumberUi = appNumber
        viewHolder.bindItem(element)
        // "PRIMARY" appears only when DiffCallback saw a change in isPrimary alone, so only the
        // check state is refreshed. Any other change falls through to a full bind. bindItem runs
        // in both cases.
        if (payloads.contains("PRIMARY")) {
            viewHolder.binding.rbNumber.isChecked = element.isPrimary
        } else {
            viewHolder.binding.bind(appNumber)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NumberViewHolder {
        val binding = ItemAppNumberBinding.inflate(parent.layoutInflater(), parent)
        return NumberViewHolder(
            binding = binding,
            swipeCallback = swipeActionCallback,
            onItemClick = onItemClick,
            onDeleteClick = onDeleteClick,
            onSetPrimaryClick = onSetPrimaryClick,
            onLongClick = onLongClick,
        )
    }

    inner class NumberViewHolder(
        val binding: ItemAppNumberBinding,
        swipeCallback: SwipeActionCallback,
        val onItemClick: ((Long) -> Unit),
        val onDeleteClick: ((Long) -> Unit),
        val onSetPrimaryClick: ((Long) -> Unit),
        val onLongClick: ((Long) -> Unit)?,
    ) : SwipeActionCallback.SwipeViewHolder<AppNumberUi>(binding.root, swipeCallback), Publisher<Long> {

        init {
            binding.root.let { v ->
                binding.ivShare.apply {
                    // Picks the corner style from the default locale's layout direction: the
                    // left-side radius style for RTL and the right-side radius style otherwise.
                    val style = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)
                        R.style.ShapeAppearance_LeftSideRadius14
                    else
                        R.style.ShapeAppearance_RightSideRadius14

                    // The style serves both as the theme of the wrapping context and as the
                    // default style resource, with 0 as the default style attribute.
                    val shape = ShapeAppearanceModel.builder(
                        ContextThemeWrapper(
                            v.context,
                            style
                        ), 0, style
                    ).build()

                    shapeAppearanceModel = shape
                }
            }

            // The id is read when the click happens because a holder can be rebound to another
            // row. getOrNull returns null for NO_POSITION (-1) or a stale position, and the
            // callback then receives 0.
            binding.btnRestore.setOnClickListener { _ ->
                onDeleteClick(differ.currentList.getOrNull(adapterPosition)?.id ?: 0)
            }

            binding.lytForeground.setOnClickListener { _ ->
                onItemClick(differ.currentList.getOrNull(adapterPosition)?.id ?: 0)
            }

            binding.rbNumber.setOnClickListener { _ ->
                onSetPrimaryClick(differ.currentList.getOrNull(adapterPosition)?.id ?: 0)
            }

            // Tapping the share icon fires the same onItemClick as tapping the foreground.
            binding.ivShare.setOnClickListener { _ ->
                onItemClick(differ.currentList.getOrNull(adapterPosition)?.id ?: 0)
            }

            // Returns true, so the long click is consumed even when onLongClick is null.
            binding.tvNumber.setOnLongClickListener {
                onLongClick?.invoke(differ.currentList.getOrNull(adapterPosition)?.id ?: 0)
                true
            }
        }

        /**
         * Pairs the current position with the row id. The id is null when the position is outside
         * the current list.
         */
        override fun publish(): SelectionKey<Long> {
            return SelectionKey(adapterPosition, differ.currentList.getOrNull(adapterPosition)?.id)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<AppNumberUi>() {
        override fun areItemsTheSame(oldItem: AppNumberUi, newItem: AppNumberUi): Boolean {
            // Identity is the number alone, so an edited row with the same number is treated as
            // the same item and updated in place.
            return oldItem.number == newItem.number
        }

        override fun areContentsTheSame(oldItem: AppNumberUi, newItem: AppNumberUi): Boolean {
            return oldItem == newItem
        }

        /**
         * Called only for items that are the same but have changed content. A change in isPrimary
         * yields the partial-bind payload, and any other change returns null, which forces a full
         * rebind.
         */
        override fun getChangePayload(oldItem: AppNumberUi, newItem: AppNumberUi): Any? {
            return if (oldItem.isPrimary != newItem.isPrimary) {
                "PRIMARY"
            } else {
                null
            }
        }
    }
}

/** Binds one of the user's numbers to its row ([ItemViewBinder]). */
internal fun ItemAppNumberBinding.bind(item: AppNumberUi) = ItemViewBinder.bind(this, item)
