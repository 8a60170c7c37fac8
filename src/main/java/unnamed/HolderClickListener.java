/*
 * Click handler for an outgoing-message view holder. On each click it passes the holder's
 * currently bound outgoing message to the holder's onMessageMenuClick function.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.message.ui.chat.ChatAdapter;
import com.belrelix.second.phone.feature.message.ui.chat.ChatItem;

public final class HolderClickListener implements View.OnClickListener {
    public final ChatAdapter.OutgoingMessageViewHolder holder;

    public HolderClickListener(ChatAdapter.OutgoingMessageViewHolder outgoingMessageViewHolder) {
        this.holder = outgoingMessageViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatAdapter.OutgoingMessageViewHolder outgoingMessageViewHolder = this.holder;
        ChatItem.MessageItem.OutgoingMessage outgoingMessage = outgoingMessageViewHolder.boundItem;
        // A click while boundItem is null, such as before anything is bound, does nothing.
        if (outgoingMessage != null) {
            outgoingMessageViewHolder.onMessageMenuClick.invoke(outgoingMessage);
        }
    }
}
