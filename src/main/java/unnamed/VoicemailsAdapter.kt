/*
 * Shows voicemails as a list in which date headers and voicemail rows are mixed. getItemViewType
 * picks the row kind, and onCreateViewHolder inflates the matching binding. onBindViewHolder then
 * fills it in, and a voicemail row's taps are forwarded to the view model. The diff callback
 * treats two items as the same when they have the same class and id, and as unchanged when they
 * are equal.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.core.ui.model.AudioUi

/**
 * The voicemail list: day headers and voicemail rows. A row's tap opens the player, its delete
 * icon deletes the voicemail.
 */
class VoicemailsAdapter(
    private val viewModel: VoicemailsViewModel,
) : ListAdapter<CallData, RecyclerView.ViewHolder>(VoicemailsDiff) {

    /**
     * Any item that is not a DateItem gets the voicemail row type.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is CallData.DateItem) TYPE_DATE else TYPE_VOICEMAIL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_DATE) {
            DateHolder(ItemVoicemailDateBinding.inflate(inflater, parent, false))
        } else {
            VoicemailHolder(ItemVoicemailMessageBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is CallData.DateItem -> (holder as DateHolder).binding.tvVoicemailDate.setModelText(item.text)
            is CallData.CallRecord -> (holder as VoicemailHolder).bind(item)
        }
    }

    private class DateHolder(val binding: ItemVoicemailDateBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class VoicemailHolder(private val binding: ItemVoicemailMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CallData.CallRecord) = with(binding) {
            tvVoicemailSender.setModelText(item.title)
            tvVoicemailDate.setModelText(item.time)
            val audio = item.audioUi
            // Rows whose audio is not an AudioPath show an empty duration. Clearing it stops a
            // recycled row from keeping the previous row's text.
            tvVoicemailDuration.text = if (audio is AudioUi.AudioPath) formatTime(audio.duration) else ""
            tvVoicemailSender.isSelected = item.isUnread
            // Download and share are hidden on every bind, whatever the row showed before.
            ivDownload.visibility = View.GONE
            ivShare.visibility = View.GONE
            // The listeners are set again on each bind. A recycled row therefore acts on the item
            // it now shows.
            lytForeground.setOnClickListener { viewModel.onPlayClick(item) }
            ivDelete.setOnClickListener { viewModel.onDeleteClick(item) }
        }
    }

    private object VoicemailsDiff : DiffUtil.ItemCallback<CallData>() {
        /**
         * Comparing the classes keeps a date header and a voicemail that share an id from counting
         * as the same item.
         */
        override fun areItemsTheSame(oldItem: CallData, newItem: CallData): Boolean =
            oldItem::class == newItem::class && oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CallData, newItem: CallData): Boolean = oldItem == newItem
    }

    private companion object {
        const val TYPE_DATE = 0
        const val TYPE_VOICEMAIL = 1
    }
}
