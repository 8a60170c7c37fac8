/*
 * Shows call recordings as swipeable RecyclerView rows. The adapter diffs rows by id, then by
 * equality, and gives every holder the same SwipeActionCallback. Each holder sets its click
 * handlers once, in init. The handlers read whichever item is bound at tap time, so rebinding
 * never re-registers them. bindItem fills the text, colours and transcription area. For the
 * "transcribing" placeholder it defers setLineHeightFallback until layout, so the label can be cut
 * to the height it actually gets.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.belrelix.second.phone.R
import com.google.android.material.shape.ShapeAppearanceModel
import java.util.Locale
import unnamed.SwipeActionCallback.SwipeAdapter
import unnamed.SwipeActionCallback.SwipeViewHolder

class CallRecordingsAdapter(
    val onPlayListener: (CallRecordItemUi) -> Unit,
    val onTranscriptionListener: (CallRecordItemUi) -> Unit,
    val onDateListener: (Long) -> Unit,
    val onDeleteListener: (Long) -> Unit,
) : SwipeAdapter<CallRecordItemUi, SwipeViewHolder<CallRecordItemUi>>(RecordingDiffCallback()) {

    /**
     * Matching on id lets DiffUtil treat an edited recording as a change to the same row rather
     * than a removal plus an insertion. The content check is only as fine as CallRecordItemUi's
     * equals.
     */
    class RecordingDiffCallback : DiffUtil.ItemCallback<CallRecordItemUi>() {
        override fun areItemsTheSame(oldItem: CallRecordItemUi, newItem: CallRecordItemUi): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CallRecordItemUi,
            newItem: CallRecordItemUi
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * One instance serves the whole list: getSwipeCallback returns it and every holder is built
     * with it, so all rows share the same swipe width and enabled flag.
     */
    val viewPool = SwipeActionCallback(swipeWidth = 256, swipeDisabled = false)

    override fun getSwipeCallback(): SwipeActionCallback = viewPool

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeViewHolder<CallRecordItemUi> {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemRecordBinding.inflate(parent.inflater(), parent, false)
        // Five callbacks are built from four listeners: onPlayListener is passed both as play and
        // as share.
        return RecordingViewHolder(
            binding = binding,
            viewPool = viewPool,
            onPlayClick = onPlayListener,
            onTranscriptionClick = onTranscriptionListener,
            onDeleteClick = onDeleteListener,
            onDateClick = onDateListener,
            onShareClick = onPlayListener,
        )
    }

    inner class RecordingViewHolder(
        val binding: ItemRecordBinding,
        viewPool: SwipeActionCallback,
        val onPlayClick: (CallRecordItemUi) -> Unit,
        val onTranscriptionClick: (CallRecordItemUi) -> Unit,
        val onDeleteClick: (Long) -> Unit,
        val onShareClick: (CallRecordItemUi) -> Unit,
        val onDateClick: (Long) -> Unit,
    ) : SwipeViewHolder<CallRecordItemUi>(binding.root, viewPool) {
        /**
         * Each lambda reads record or item when it fires. Before the first bind both are null, so
         * a tap does nothing.
         */
        init {
            with(binding) {
                lytForeground.setOnClickListener { record?.let(onPlayClick) }
                // Share and download are the player's: both open it.
                ivShare.setOnClickListener { record?.let(onShareClick) }
                ivDownload.setOnClickListener { record?.let(onShareClick) }
                // Edit and delete hand over only the Long id, while play, share and transcription
                // get the whole item.
                ivEdit.setOnClickListener { item?.id?.let(onDateClick) }
                ivDelete.setOnClickListener { item?.id?.let(onDeleteClick) }
                transcriptionContainer.setOnClickListener { record?.let(onTranscriptionClick) }
            }
        }

        /**
         * Any bound item that is not a CallRecordItemUi yields null, which silences the item-based
         * taps.
         */
        private val record: CallRecordItemUi? get() = item as? CallRecordItemUi

        // The label's line limit from the layout, which the placeholder's fallback lowers.
        private val labelMaxLines = binding.transcriptionLabel.maxLines

        /**
         * item is stored before the cast. A wrong type then throws ClassCastException here;
         * otherwise the cast smart-casts item for the rest of the method.
         */
        override fun bindItem(item: SwipeActionCallback.Identifiable) {
            this.item = item
            item as CallRecordItemUi
            // The rounded side of the delete button follows the default locale's direction: RTL
            // rounds the left corners, every other direction the right ones.
            val radiusStyle =
                when (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())) {
                    View.LAYOUT_DIRECTION_RTL -> R.style.ShapeAppearance_LeftSideRadius14
                    else -> R.style.ShapeAppearance_RightSideRadius14
                }
            // The style is applied through a themed context, and the model is rebuilt on every
            // bind, so a reused row picks up the current locale.
            binding.root.let { view ->
                view.context
                    .let { ContextThemeWrapper(it, radiusStyle) }
                    .let { ShapeAppearanceModel.builder(it, 0, radiusStyle).build() }
                    .let { binding.ivDelete.shapeAppearanceModel = it }
            }
            with(binding) {
                val iconTranscription = transcriptionIcon
                val labelTranscription = transcriptionLabel
                val tvNumber = tvNumber
                val name = item.name
                val transcriptionState = item.transcriptionStateUi
                val availableTranscription = transcriptionState.transcriptionAvailable
                val title = transcriptionState.title
                tvTitle.setModelText(name)
                tvTitle.setTextColor(root.resources.getColor(item.readState.colorRes, null))
                tvNumber.setModelText(item.contactNumber)
                tvNumber.setCompoundDrawablesWithIntrinsicBounds(item.direction.iconResId, 0, 0, 0)
                tvDate.setModelText(item.date)

                // Rows are reused, so the summary branch restores the layout's line limit and
                // clears the ellipsis that the placeholder branch may have set on an earlier bind.
                transcriptionContainer.isVisible = availableTranscription
                if (!title.isNullOrBlank()) {
                    labelTranscription.maxLines = labelMaxLines
                    labelTranscription.ellipsize = null
                    labelTranscription.text = title.markdownToSpanned()
                    iconTranscription.setImageResource(R.drawable.ic_summary_ready)
                } else if (availableTranscription && title == null) {
                    labelTranscription.setText(R.string.new_call_recorder_transcribing)
                    // post runs the fallback after the next layout pass, when the label's height
                    // is known; called directly, height would often still be 0.
                    labelTranscription.post(labelTranscription::setLineHeightFallback)
                    iconTranscription.setImageResource(R.drawable.ic_transcription_available)
                }
            }
        }
    }
}

/**
 * Fits the label into the height it was laid out with: the lines that fit are shown, the rest is
 * cut with an ellipsis (at least one line).
 */
fun android.widget.TextView.setLineHeightFallback() {
    // A height or line height of 0 would mean no layout yet or a division by zero, so the label is
    // left unchanged. Example: height 100 and lineHeight 40 give 2 lines; height 30 gives 0, which
    // is raised to 1.
    if (height == 0 || lineHeight == 0) return
    maxLines = (height / lineHeight).coerceAtLeast(1)
    ellipsize = TextUtils.TruncateAt.END
}
