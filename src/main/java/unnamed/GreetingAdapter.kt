/*
 * Shows greeting items in a swipeable RecyclerView and reports play, edit, delete, select, row and
 * record taps through the callbacks it is built with. Each created view holder gets the adapter's
 * single SwipeActionCallback and those callbacks. bind redraws a row from its item: it shapes the
 * delete button for the layout direction, picks the play icon and wires the listeners. Recording
 * rows hide the checkbox and send row taps to the record callback instead of the foreground one.
 * GreetingDiffCallback matches rows by id when the list is updated and rebinds a row only when its
 * item is no longer equal.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import com.belrelix.second.phone.R
import com.google.android.material.imageview.ShapeableImageView
import unnamed.SwipeActionCallback.SwipeAdapter
import unnamed.SwipeActionCallback.SwipeViewHolder
import java.util.Locale

internal class GreetingAdapter(
    val onPlayClick: (GreetingItem) -> Unit,
    val onEditClick: (GreetingItem) -> Unit,
    val onDeleteClick: (GreetingItem) -> Unit,
    val onSelectClick: (GreetingItem) -> Unit,
    val onForegroundClick: (GreetingItem) -> Unit,
    val onRecordClick: (GreetingItem) -> Unit,
) : SwipeAdapter<GreetingItem, GreetingAdapter.GreetingViewHolder>(GreetingAdapter.GreetingDiffCallback()) {

    /**
     * One instance, returned by getSwipeCallback and passed to every holder from
     * onCreateViewHolder, so all rows share the same callback object.
     */
    private val swipeCallback = SwipeActionCallback(
        actionSideWidth = 128,
        stackFrom = 2,
    )

    override fun getSwipeCallback(): SwipeActionCallback = swipeCallback

    override fun onBindViewHolder(holder: GreetingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GreetingViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemGreetingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GreetingViewHolder(
            swipeCallback,
            binding,
            onPlayClick,
            onEditClick,
            onDeleteClick,
            onSelectClick,
            onForegroundClick,
            onRecordClick,
        )
    }

    inner class GreetingViewHolder(
        swipeActionCallback: SwipeActionCallback,
        private val binding: ItemGreetingBinding,
        private val onPlayListener: (GreetingItem) -> Unit,
        private val onEditListener: (GreetingItem) -> Unit,
        private val onDeleteListener: (GreetingItem) -> Unit,
        private val onSelectListener: (GreetingItem) -> Unit,
        private val onForegroundListener: (GreetingItem) -> Unit,
        private val onRecordListener: (GreetingItem) -> Unit,
    ) : SwipeViewHolder<GreetingItem>(binding.root, swipeActionCallback), SelectionDetailsSource<Long?> {

        /**
         * The id is null when the position is out of range, for example NO_POSITION (-1) on a
         * detached holder, because getOrNull then finds no item.
         */
        override fun publish(): SelectionDetails<Long?> {
            return SelectionDetails(
                publisherKey = adapterPosition,
                adapterKey = currentList.getOrNull(adapterPosition)?.id
            )
        }

        override fun bind(item: GreetingItem) {
            val isLtr = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) != View.LAYOUT_DIRECTION_RTL

            // Left-to-right locales get the right-side shape style and right-to-left locales get
            // the left-side one.
            val themeOverlay =
                if (isLtr) R.style.ShapeAppearance_RightSideRadius14 else R.style.ShapeAppearance_LeftSideRadius14
            with(binding) {
                val buttonDelete = ivDelete
                val rootView = root
                val lytForeground = lytForeground
                // Rebuilt on every bind, so a change of locale direction shows up the next time a
                // row is bound.
                val shapeDelete = ShapeAppearanceBuilder.create(
                    ShapeAppearanceTheme(rootView.context, themeOverlay),
                    0,
                    themeOverlay,
                ).build(
                )

                buttonDelete.shapeAppearanceModel = shapeDelete

                // Recording and default rows clear the foreground tag, while other rows keep
                // whatever tag the view already holds.
                if (item.isRecording || item.isDefault) {
                    lytForeground.setTag(null)
                }

                bindPlayButtonState(ivPlay, item)
                bindCheckedState(ivSelect, item)
                // Order matters: this sets the foreground click listener, and the recording branch
                // below then replaces it.
                bindCommonListeners(ivEdit, ivDelete, lytForeground, item)

                tvGreetingName.text = item.name.resolveText(root.context)

                // Replaces the foreground listener set in bindCommonListeners, so a tap on a
                // recording row reaches onRecordListener with the bound item and never reaches
                // onForegroundListener.
                if (item.isRecording) {
                    ivSelect.visibility = View.GONE
                    lytForeground.setOnClickListener {
                        onRecordListener.invoke(item)
                    }
                }
            }
        }

        private fun bindCheckedState(
            ivSelect: CheckBox, item: GreetingItem
        ) {
            // Shown again when the holder last showed a recording row, which hides it in bind.
            ivSelect.visibility = View.VISIBLE
            ivSelect.setOnCheckedChangeListener(null)
            ivSelect.isChecked = item.isSelected
            // The previous item's listener is removed and isChecked is set before this listener is
            // attached, so setting it fires neither.
            ivSelect.setOnCheckedChangeListener { _, _ ->
                onSelectListener.invoke(item)
            }
        }

        private fun bindPlayButtonState(
            btnPlayResource: ImageView,
            item: GreetingItem
        ) {

            val isPlayingCurrent = item.isPlaying
            val isRecording = item.isRecording

            // Playing and not recording shows pause, and neither playing nor recording shows play.
            // Any recording item shows record, whether or not it is playing.
            val resource =
                if (isPlayingCurrent && isRecording.not()) R.drawable.ic_greeting_pause else if (isPlayingCurrent.not() && isRecording.not()) R.drawable.ic_greeting_play else R.drawable.ic_greeting_record
            btnPlayResource.setImageResource(resource)

            // Captures the item from this bind, so a tap reports that snapshot even if the list
            // has changed since then.
            btnPlayResource.setOnClickListener {
                onPlayListener.invoke(item)
            }
        }

        private fun bindCommonListeners(
            ivEdit: ShapeableImageView,
            ivDelete: ShapeableImageView,
            lytForeground: ConstraintLayout,
            item: GreetingItem,
        ) {
            ivEdit.setOnClickListener {
                onEditListener.invoke(item)
            }
            ivDelete.setOnClickListener {
                onDeleteListener.invoke(item)
            }
            lytForeground.setOnClickListener {
                // Unlike the other listeners, this looks the item up at tap time by
                // adapterPosition. It reports the current item, and does nothing when the position
                // no longer points into the list.
                currentList.getOrNull(adapterPosition)?.let(onForegroundListener)
            }
        }
    }

    /**
     * Rows count as the same entry when their ids match, and contents compare with ==, so a row is
     * rebound whenever equals reports a difference.
     */
    class GreetingDiffCallback : DiffUtil.ItemCallback<GreetingItem>() {

        override fun areItemsTheSame(oldItem: GreetingItem, newItem: GreetingItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: GreetingItem, newItem: GreetingItem): Boolean {
            return oldItem == newItem
        }
    }

}
