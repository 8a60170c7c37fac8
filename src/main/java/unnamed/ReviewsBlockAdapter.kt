/*
 * Feeds a RecyclerView with two kinds of page, reviews and four-line descriptions, choosing a
 * holder per item type and binding its texts. Every holder routes touches on its root view to the
 * two constructor callbacks: press on down, release on up or cancel. Description holders also keep
 * their four lines at one shared text size, the smallest any of them reports.
 */
package unnamed

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.core.ui.view.SizeAwareTextView

/**
 * Called when a page is pressed, and when it is released.
 */
typealias ClearScrollJobAction = () -> Unit
/**
 * Invoked by ActionTouchListener on ACTION_UP and ACTION_CANCEL.
 */
typealias RestartScrollJobAction = () -> Unit

/**
 * Both callbacks are handed unchanged to every holder this adapter creates.
 */
class ReviewsBlockAdapter(
    val firstListener: ClearScrollJobAction,
    val secondListener: RestartScrollJobAction,
) : ListAdapter<ReviewsBlockItem, RecyclerView.ViewHolder>(ReviewDiffCallback()) {

    companion object {
        private const val REVIEW_VIEW_TYPE = 100
        private const val DESCRIPTION_VIEW_TYPE = 101
    }

    /**
     * The when has no else, so each new ReviewsBlockItem subtype needs a view type here and a
     * holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is ReviewsBlockItem.Review -> REVIEW_VIEW_TYPE
            is ReviewsBlockItem.Description -> DESCRIPTION_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.layoutInflater()
        val onPress = firstListener
        val onRelease = secondListener
        // Any viewType other than 100 or 101 throws IllegalArgumentException.
        return when (viewType) {
            REVIEW_VIEW_TYPE -> ReviewViewHolder(
                PageSubsReviewBinding.inflate(inflater, parent, false),
                onPress,
                onRelease
            )
            DESCRIPTION_VIEW_TYPE -> DescriptionViewHolder(
                PageSubsDescriptionBinding.inflate(inflater, parent, false),
                onPress,
                onRelease
            )
            else -> throw IllegalArgumentException("Unknown viewType=$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Holders of any other type are left unbound.
        when (holder) {
            is ReviewViewHolder -> {
                // The cast holds because the holder was created for this position's view type; a
                // mismatch would throw ClassCastException.
                item as ReviewsBlockItem.Review
                with(holder.binding) {
                    tvDescription.setModelText(item.description)
                    tvNickname.setModelText(item.nickname)
                    tvTitle.setModelText(item.title)
                }
            }
            is DescriptionViewHolder -> {
                item as ReviewsBlockItem.Description
                with(holder.binding) {
                    tvDescriptionFirst.setModelText(item.first)
                    tvDescriptionSecond.setModelText(item.second)
                    tvDescriptionThird.setModelText(item.third)
                    tvDescriptionFourth.setModelText(item.fourth)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    class ReviewViewHolder(
        val binding: PageSubsReviewBinding,
        onPress: ClearScrollJobAction,
        onRelease: RestartScrollJobAction,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Each holder gets its own listener wrapping the same adapter callbacks.
            binding.root.setOnTouchListener(ActionTouchListener(onPress, onRelease))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    class DescriptionViewHolder(
        val binding: PageSubsDescriptionBinding,
        onPress: ClearScrollJobAction,
        onRelease: RestartScrollJobAction,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read first in init below, where it holds the four description views in order.
         */
        val textViews by safeLazy {
            with(binding) {
                listOf(tvDescriptionFirst, tvDescriptionSecond, tvDescriptionThird, tvDescriptionFourth)
            }
        }

        init {
            binding.root.setOnTouchListener(ActionTouchListener(onPress, onRelease))

            // Each view's size change re-levels the other three.
            textViews.forEach {
                it.setOnTextSizeChangedListener(::onTextSizeChanged)
            }
        }

        // Keeps all description lines at the smallest text size among them.
        private fun onTextSizeChanged(view: SizeAwareTextView, textSize: Int) {
            // E.g. views at 40, 36, 32 and 30 px where the 30 px one reports: the other three are
            // set to 30 px and the reporter is skipped.
            textViews.filter { it !== view && it.textSize > textSize }
                .forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat()) }
        }
    }

    class ReviewDiffCallback : DiffUtil.ItemCallback<ReviewsBlockItem>() {
        /**
         * Using equality for identity means an edited item is dispatched as a removal plus an
         * insertion, and areContentsTheSame then always returns true.
         */
        override fun areItemsTheSame(oldItem: ReviewsBlockItem, newItem: ReviewsBlockItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: ReviewsBlockItem, newItem: ReviewsBlockItem): Boolean =
            oldItem == newItem
    }

    /**
     * Reports press and release of a view to two callbacks.
     */
    class ActionTouchListener(
        val onPress: () -> Unit,
        val onRelease: () -> Unit,
    ) : View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Only down, up and cancel are acted on; a null event or any other action does nothing.
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    onPress()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    onRelease()
                }
            }
            // Returning true consumes every event, even ones ignored above, so the root view's own
            // touch handling and click listeners never see them.
            return true
        }
    }
}
