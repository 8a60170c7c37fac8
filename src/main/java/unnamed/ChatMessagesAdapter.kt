/*
 * Shows chat items in a RecyclerView as action rows, diffing lists with ChatMessageDiffCallback.
 * Each row is a ChatAdapter.ActionViewHolder, which receives callback for row actions.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.feature.message.ui.chat.ChatAdapter
import com.belrelix.second.phone.feature.message.ui.chat.ChatItem

class ChatMessagesAdapter(
    val callback: AiNotesActionHandler
) : ListAdapter<ChatItem, RecyclerView.ViewHolder>(ChatMessageDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is ignored, so every row uses the same action layout.
        val binding = ActionBinding.inflate(parent.inflater(), parent)
        // A summary row has no attachments or files, so those taps do nothing.
        @Suppress("UNCHECKED_CAST")
        val noOp = NoOpLongConsumer() as (Long) -> Unit
        return ChatAdapter.ActionViewHolder(binding, noOp, callback, noOp, true)
    }

    /**
     * Both casts require every submitted item to be an AiSummaryItem; any other ChatItem kind
     * throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChatAdapter.ActionViewHolder).bind(getItem(position) as ChatItem.AiSummaryItem)
    }
}
