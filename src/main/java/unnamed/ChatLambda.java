/*
 * One Function1 that serves two callbacks, chosen by kind: kind 0 forwards a tapped link string to
 * an incoming-message view holder's onLinkClick handler, and any other kind acts as a filter
 * predicate over FilterCandidate values.
 */
package unnamed;

import com.belrelix.second.phone.feature.message.ui.chat.ChatAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatLambda implements Function1 {

    public final int kind;
    public final Object payload;

    public ChatLambda(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                {
                    ChatAdapter.IncomingMessageViewHolder holder = (ChatAdapter.IncomingMessageViewHolder)this.payload;
                    String link = (String)argument;
                    // getClass() only makes a null link fail at once with NullPointerException.
                    link.getClass();
                    holder.onLinkClick.invoke(link);
                    return Unit.INSTANCE;
                }
            default:
                {
                    FilterState state = (FilterState)this.payload;
                    FilterCandidate candidate = (FilterCandidate)argument;
                    candidate.getClass();
                    // Keeps a candidate only when its source key is absent from the excluded map;
                    // the result is returned as a boxed Boolean.
                    return !state.excluded.containsKey(candidate.source.key);
                }
        }
    }
}
