/*
 * Click listener for a settings row that forwards the holder's current item to the holder's
 * onItemClick callback.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.settings.ui.SettingsListItem;

import kotlin.jvm.functions.Function1;

public final class SettingsItemClickListener implements View.OnClickListener {

    public final SettingsAdapter.ItemViewHolder holder;

    public SettingsItemClickListener(SettingsAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SettingsAdapter.ItemViewHolder holder = this.holder;
        // The item is read at click time, not captured at construction, so a rebound holder
        // reports its latest item and a null item makes the click a no-op.
        SettingsListItem.SingleItem item = holder.item;
        if (item != null) {
            Function1 onItemClick = holder.onItemClick;
            onItemClick.invoke(item);
        }
    }
}
