/*
 * On click, passes the view holder's onItemClick a copy of the captured AiNoteItem whose title and
 * value are replaced by those of the AiNoteUi. When the captured item is null, the click does
 * nothing.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final AiNoteItem $it;
    public final AiNoteUi $item$inlined;
    public final AiNoteAdapter.AiNoteViewHolder this$0;

    public ItemClickListener(AiNoteItem aiNoteItem, AiNoteAdapter.AiNoteViewHolder aiNoteViewHolder, AiNoteUi aiNoteUi) {
        this.$it = aiNoteItem;
        this.this$0 = aiNoteViewHolder;
        this.$item$inlined = aiNoteUi;
    }

    @Override
    public final void onClick(View view) {
        AiNoteItem aiNoteItem = this.$it;
        if (aiNoteItem != null) {
            this.this$0.onItemClick.invoke(AiNoteItem.copyWith(aiNoteItem, this.$item$inlined.getTitle(), this.$item$inlined.getValue()));
        }
    }
}
