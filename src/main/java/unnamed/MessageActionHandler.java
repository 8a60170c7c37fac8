/*
 * Forwards a clicked AI note item to the view holder's onAiNoteClick function and returns Unit to
 * satisfy the Kotlin function type.
 */
package unnamed;

import com.belrelix.second.phone.feature.message.ui.chat.ChatAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageActionHandler implements Function1 {
    public final ChatAdapter.ActionViewHolder handler;

    public MessageActionHandler(final ChatAdapter.ActionViewHolder handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(final Object o) {
        final AiNoteItem aiNoteItem = (AiNoteItem)o;
        // A null item throws here, before the holder's callback runs.
        aiNoteItem.getClass();
        this.handler.onAiNoteClick.invoke(aiNoteItem);
        return Unit.INSTANCE;
    }
}
