/*
 * Builds the chat list adapter, wiring each of its callbacks to the fragment or its view model.
 * Each function object wraps a bound method reference, given as an arity, a receiver, the
 * declaring class, the method name and its JVM signature. This lets the adapter call hideKeyboard,
 * showPopupMenu and the view model's image, reload, resend, link and notes handlers without
 * depending on the fragment itself.
 */
package unnamed;

import com.belrelix.second.phone.feature.message.ui.chat.ChatAdapter;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragmentActionFunction;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragmentDestroyFunction;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragmentIdFunction;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragmentImageFunction;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragmentLongFunction;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragmentMenuFunction;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragmentMessageFunction;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragmentTextFunction;
import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatCallbacksFactory implements Function0<ChatAdapter> {
    public final ChatFragment fragment;

    public ChatCallbacksFactory(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ChatAdapter invoke() {
        ChatFragment.Companion companion = ChatFragment.Companion;
        // The argument order must match the ChatAdapter constructor: every callback is cast to a
        // plain Function0, Function1 or Function2, so swapping two of the same arity still
        // compiles but calls the wrong handler. The hideKeyboard reference is declared on
        // EmptyDismissListener rather than on the fragment, and the menu action is a
        // ChatMenuActionHandler instead of a method reference.
        return new ChatAdapter((Function0) new ChatFragmentDestroyFunction(0, this.fragment, EmptyDismissListener.class, "hideKeyboard", "hideKeyboard(Landroidx/fragment/app/Fragment;Landroid/view/View;Landroid/view/Window;)V", 1), (Function2) new ChatFragmentMenuFunction(2, this.fragment, ChatFragment.class, "showPopupMenu", "showPopupMenu(Landroid/view/View;J)V", 0), (Function1) new ChatFragmentImageFunction(1, this.fragment.getViewModel(), ChatViewModel.class, "onShowImage", "onShowImage(Lcom/belrelix/second/phone/feature/message/ui/chat/ChatItemUi$MessageUi;)V", 0), (Function1) new ChatFragmentMessageFunction(1, this.fragment.getViewModel(), ChatViewModel.class, "onReloadImage", "onReloadImage(Lcom/belrelix/second/phone/feature/message/ui/chat/ChatItemUi$MessageUi;)V", 0), (Function1) new ChatFragmentActionFunction(1, this.fragment.getViewModel(), ChatViewModel.class, "onResendMessage", "onResendMessage(Lcom/belrelix/second/phone/feature/message/ui/chat/ChatItemUi$MessageUi$Outgoing;)V", 0), (Function1) new ChatFragmentTextFunction(1, this.fragment.getViewModel(), ChatViewModel.class, "onUrlClick", "onUrlClick(Ljava/lang/String;)V", 0), (Function1) new ChatFragmentLongFunction(1, this.fragment.getViewModel(), ChatViewModel.class, "onAiNotesClick", "onAiNotesClick(J)V", 0), (Function1) new ChatMenuActionHandler(this.fragment), (Function1) new ChatFragmentIdFunction(1, this.fragment.getViewModel(), ChatViewModel.class, "onAiNotesOpenClick", "onAiNotesOpenClick(J)V", 0));
    }
}
