/*
 * Forwards a click on a chat date header to the date view holder's onHeaderClick function, which
 * is read when the click happens, not when the listener is built.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.message.ui.chat.ChatAdapter;

public final class HeaderClickListener implements View.OnClickListener {
    public final ChatAdapter.DateViewHolder actions;

    public HeaderClickListener(ChatAdapter.DateViewHolder dateViewHolder) {
        this.actions = dateViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.actions.onHeaderClick.invoke();
    }
}
