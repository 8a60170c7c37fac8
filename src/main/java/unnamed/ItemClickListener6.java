/*
 * Click listener fixed to one ItemModel: every click passes that same item to the binding
 * callback's clickHandler.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener6 implements View.OnClickListener {

    public final ProcessorBinding.BindingCallback callback;
    public final ItemModel item;

    public ItemClickListener6(ProcessorBinding.BindingCallback callback, ItemModel item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ItemModel item = this.item;
        callback.clickHandler.invoke(item);
    }
}
