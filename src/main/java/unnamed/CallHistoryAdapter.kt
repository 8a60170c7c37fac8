/*
 * Shows a list of date headers and call records with swipe actions, adapting CallData items into
 * two kinds of row. getItemViewType maps each item class to a code from ItemViewType,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder passes the item on. Each
 * call record is first given a divider style, chosen by looking at the item after it. Every holder
 * receives the one SwipeActionCallback that the adapter also exposes as swipeCallback, and message
 * rows also receive the four action listeners.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AudioUi

class CallHistoryAdapter(
    private val playListener: AudioUiHandler,
    private val shareListener: VoicemailShareHandler,
    private val downloadListener: VoicemailsAudioObserver,
    private val deleteListener: VoicemailPlaybackHandler
) : SwipeActionCallback.SwipeAdapter<CallData, CallHistoryAdapter.ItemViewHolder>(ItemDiffCallback()) {

    /**
     * A single SwipeActionCallback instance is passed to every holder created below and is
     * returned by swipeCallback, so all rows share it.
     */
    private val pool = SwipeActionCallback(192, 2)

    override val swipeCallback: SwipeActionCallback
        get() = pool

    /**
     * Only DateItem and CallRecord get a known code. Any other item falls back to the base view
     * type, which onCreateViewHolder answers with "unknown view type".
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CallData.DateItem -> ItemViewType.DATE.viewType
            is CallData.CallRecord -> ItemViewType.MESSAGE.viewType
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // The last position has no next item, so the lookup gives null there.
        val nextItem = if (position < itemCount - 1) getItem(position + 1) else null
        // The divider depends on the neighbour, so it is set on a copy at bind time and the stored
        // list item stays unchanged. Example: for [Date, Record A, Record B, Date, Record C], A
        // gets SHORT_LEFT, B gets FULL because a date follows it, and C gets NONE because it is
        // last.
        when (item) {
            is CallData.CallRecord -> {
                holder.bindItem(
                    item.copy(
                        divider = when {
                            nextItem == null -> DividerStyle.NONE
                            nextItem is CallData.DateItem -> DividerStyle.FULL
                            else -> DividerStyle.SHORT_LEFT
                        }
                    )
                )
            }
            else -> holder.bindItem(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        when (viewType) {
            // The codes 100 and 101 come from ItemViewType and must match those returned by
            // getItemViewType.
            ItemViewType.DATE.viewType -> {
                val binding = ItemVoicemailDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder.DateViewHolder(binding, pool)
            }
            ItemViewType.MESSAGE.viewType -> {
                val binding = ItemVoicemailMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder.MessageViewHolder(
                    binding,
                    pool,
                    playListener,
                    shareListener,
                    downloadListener,
                    deleteListener
                )
            }
            else -> error("unknown view type")
        }

    /**
     * Rows are matched by id. A matched row is rebound only when equals reports a change.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<CallData>() {
        override fun areItemsTheSame(oldItem: CallData, newItem: CallData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CallData, newItem: CallData): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Each subclass casts the item in bindItem, so a holder must only receive the item class that
     * its view type was created for.
     */
    sealed class ItemViewHolder(val viewBinding: ViewBinding, swipeCallback: SwipeActionCallback) :
        SwipeActionCallback.SwipeViewHolder<CallData>(viewBinding.root, swipeCallback) {

        class DateViewHolder(
            private val binding: ItemVoicemailDateBinding,
            pool: SwipeActionCallback
        ) : ItemViewHolder(binding, pool) {

            override fun bindItem(item: CallData) {
                // The cast fails for any item other than DateItem. getItemViewType keeps headers
                // and date holders paired.
                val item = item as CallData.DateItem
                binding.subtitleView.text = SpanFormatter.resolveText(item.text, context = binding.titleView.context)
            }
        }

        class MessageViewHolder(
            private val binding: ItemVoicemailMessageBinding,
            pool: SwipeActionCallback,
            private val onPlay: (CallData) -> Unit,
            private val onShare: (CallData) -> Unit,
            private val onDownload: (CallData) -> Unit,
            private val onDelete: (CallData) -> Unit
        ) : ItemViewHolder(binding, pool) {

            /**
             * The margin is read once, from the freshly inflated layout, before any bind changes
             * it. This lets SHORT_LEFT restore the original inset on a recycled view whose margin
             * an earlier FULL bind set to 0.
             */
            private val shortMarginStart = (binding.divider.layoutParams as ViewGroup.MarginLayoutParams).marginStart

            override fun bindItem(item: CallData) {
                item as CallData.CallRecord
                binding.run {
                    // Click listeners are reassigned on every bind, so a recycled holder reports
                    // the item it currently shows.
                    lytForeground.setOnClickListener { onPlay.invoke(item) }
                    tvVoicemailSender.text = SpanFormatter.resolveText(item.title, binding.rootLayout.context)
                    tvVoicemailDate.text = SpanFormatter.resolveText(item.time, binding.rootLayout.context)
                    (item.audio as? AudioUi.AudioPath)?.let {
                        binding.tvVoicemailDuration.text = DurationFormatter.format(it.duration)
                    }
                    // FULL runs the divider from the start edge. Any other visible style uses the
                    // captured short margin. The layout params are reassigned so that the new
                    // margin is applied.
                    when (item.divider) {
                        DividerStyle.NONE -> divider.visibility = View.GONE
                        DividerStyle.FULL -> {
                            divider.visibility = View.VISIBLE
                            val params = divider.layoutParams as ViewGroup.MarginLayoutParams
                            params.marginStart = 0
                            divider.layoutParams = params
                        }
                        else -> {
                            divider.visibility = View.VISIBLE
                            val params = divider.layoutParams as ViewGroup.MarginLayoutParams
                            params.marginStart = shortMarginStart
                            divider.layoutParams = params
                        }
                    }
                    ivDelete.setOnClickListener { onDelete.invoke(item) }
                    ivShare.setOnClickListener { onShare.invoke(item) }
                    ivDownload.setOnClickListener { onDownload.invoke(item) }
                    // Unread records show the sender in red, and read records show it in dark.
                    tvVoicemailSender.setTextColor(
                        ContextCompat.getColor(binding.rootLayout.context, if (item.isRead) R.color.dark else R.color.red)
                    )
                }
            }
        }
    }

    /**
     * These are the view type codes shared by getItemViewType and onCreateViewHolder.
     */
    enum class ItemViewType(val viewType: Int) { DATE(100), MESSAGE(101) }
}
