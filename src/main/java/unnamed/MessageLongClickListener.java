/*
 * Long-click handler for an incoming chat message row. If the view holder has a bound message, it
 * passes the clicked view and the message id to the holder's onItemLongClick callback. It always
 * returns true, consuming the long click even when no item is bound.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.message.ui.chat.ChatAdapter;
import com.belrelix.second.phone.feature.message.ui.chat.ChatItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageLongClickListener implements View.OnLongClickListener {

    public final ChatAdapter.IncomingMessageViewHolder holder;

    public MessageLongClickListener(ChatAdapter.IncomingMessageViewHolder vh) {
        this.holder = vh;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatItem.MessageItem.IncomingMessage message = holder.boundItem;
        if (message != null) {
            long id = message.getId();
            Function2<View, Long, Unit> callback = holder.onItemLongClick;
            view.getClass();
            callback.invoke(view, id);
        }
        return true;
    }
}
