/*
 * Forwards a click on an incoming-message row to the holder's message-menu callback, passing the
 * item currently bound to that holder.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.message.ui.chat.ChatAdapter;
import com.belrelix.second.phone.feature.message.ui.chat.ChatItem;

public final class ChatItemClickListener implements View.OnClickListener {
    public final ChatAdapter.IncomingMessageViewHolder holder;

    public ChatItemClickListener(ChatAdapter.IncomingMessageViewHolder incomingMessageViewHolder) {
        this.holder = incomingMessageViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatAdapter.IncomingMessageViewHolder this$0 = this.holder;
        ChatItem.MessageItem.IncomingMessage incomingMessage = this$0.boundItem;
        // A click that arrives while boundItem is null, before any item is bound, is ignored.
        if (incomingMessage != null) {
            this$0.onMessageMenuClick.invoke(incomingMessage);
        }
    }
}
