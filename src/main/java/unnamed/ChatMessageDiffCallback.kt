package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.belrelix.second.phone.feature.message.ui.chat.ChatItem

/**
 * Matches chat items by id for list diffing.
 */
class ChatMessageDiffCallback : DiffUtil.ItemCallback<ChatItem>() {
    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem) =
        oldItem.id == newItem.id

    /**
     * Contents count as unchanged only when the items are equal, so a changed item is bound again.
     */
    override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem) =
        oldItem == newItem
}
