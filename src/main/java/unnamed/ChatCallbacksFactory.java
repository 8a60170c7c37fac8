package unnamed;

import com.belrelix.second.phone.feature.message.ui.chat.ChatAdapter;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment.ChatFragmentActionFunction;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment.ChatFragmentDestroyFunction;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment.ChatFragmentIdFunction;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment.ChatFragmentImageFunction;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment.ChatFragmentLongFunction;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment.ChatFragmentMenuFunction;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment.ChatFragmentMessageFunction;
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment.ChatFragmentTextFunction;
import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Builds the ChatAdapter for a fragment. Each invoke returns a new adapter wired to that fragment
 * and its view model.
 */
public final class ChatCallbacksFactory implements Function0 {
    public final ChatFragment fragment;

    public ChatCallbacksFactory(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ChatFragment.Companion companion = ChatFragment.INSTANCE;
        // Arguments follow ChatAdapter's constructor order. First come the keyboard-hiding and
        // popup-menu callbacks. Next are the view model's show-image, reload, resend, URL and AI
        // notes handlers. Last come the menu action handler and the AI notes open handler.
        // getViewModel is read once per handler, when the adapter is built. The name and signature
        // strings describe the referenced methods and must be kept in step if one of them is
        // renamed.
        return new ChatAdapter(new ChatFragmentDestroyFunction(0, this.fragment, EmptyDismissListener.class, "hideKeyboard", "hideKeyboard(Landroidx/fragment/app/Fragment;Landroid/view/View;Landroid/view/Window;)V", 1), new ChatFragmentMenuFunction(2, this.fragment, ChatFragment.class, "showPopupMenu", "showPopupMenu(Landroid/view/View;J)V", 0), new ChatFragmentImageFunction(1, this.fragment.getViewModel(), ChatViewModel.class, "onShowImage", "onShowImage(Lcom/belrelix/second/phone/feature/message/ui/chat/ChatItemUi$MessageUi;)V", 0), new ChatFragmentMessageFunction(1, this.fragment.getViewModel(), ChatViewModel.class, "onReloadImage", "onReloadImage(Lcom/belrelix/second/phone/feature/message/ui/chat/ChatItemUi$MessageUi;)V", 0), new ChatFragmentActionFunction(1, this.fragment.getViewModel(), ChatViewModel.class, "onResendMessage", "onResendMessage(Lcom/belrelix/second/phone/feature/message/ui/chat/ChatItemUi$MessageUi$Outgoing;)V", 0), new ChatFragmentTextFunction(1, this.fragment.getViewModel(), ChatViewModel.class, "onUrlClick", "onUrlClick(Ljava/lang/String;)V", 0), new ChatFragmentLongFunction(1, this.fragment.getViewModel(), ChatViewModel.class, "onAiNotesClick", "onAiNotesClick(J)V", 0), new ChatMenuActionHandler(this.fragment), new ChatFragmentIdFunction(1, this.fragment.getViewModel(), ChatViewModel.class, "onAiNotesOpenClick", "onAiNotesOpenClick(J)V", 0));
    }
}
