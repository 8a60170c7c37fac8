/*
 * Click listener tied to one message view holder and one CallRecord. A click first resets the
 * holder's swipe state and only then passes the record to the holder's onDownload callback.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {

    public final MessageViewHolder holder;
    public final CallRecord item;

    @Override
    public final void onClick(View view) {
        MessageViewHolder holder = this.holder;
        holder.resetSwipe();
        holder.onDownload.invoke(item);
    }

    public ItemClickListener2(MessageViewHolder holder, CallRecord callRecord) {
        this.holder = holder;
        this.item = callRecord;
    }
}
