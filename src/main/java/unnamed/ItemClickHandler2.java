/*
 * Click listener for a greeting row. It first collapses the holder, then passes the item to the
 * record listener if the item is recording, otherwise to the foreground listener. Exactly one of
 * the two listeners is invoked per click.
 */
package unnamed;

import android.view.View;

public final class ItemClickHandler2 implements View.OnClickListener {
    public final GreetingAdapter.GreetingViewHolder listener;
    public final GreetingItem item;

    public ItemClickHandler2(GreetingAdapter.GreetingViewHolder listener, GreetingItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        GreetingAdapter.GreetingViewHolder listener = this.listener;
        listener.collapse();
        GreetingItem item = this.item;
        if (item.isRecording) listener.onRecordListener.invoke(item);
        else listener.onForegroundListener.invoke(item);
    }
}
