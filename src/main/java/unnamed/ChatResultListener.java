/*
 * Receives a result string for a ChatFragment and acts on four known values. For each, it builds
 * the matching coroutine object for the fragment's ChatViewModel and passes it, with
 * ViewModelScopes.of for that view model, to BuildersKt.e. Any other string is ignored, and every
 * completed call returns Unit.
 */
package unnamed;

import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment;
import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatResultListener implements Function1 {
    public final ChatFragment fragment;

    public ChatResultListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final Object invoke(Object result) {
        String str = (String) result;
        ChatFragment.Companion companion = ChatFragment.Companion;
        ChatFragment chatFragment = this.fragment;
        // A null result throws NullPointerException here, before any branch is taken.
        str.getClass();
        // The hash only picks a candidate case and equals confirms it, so a different string whose
        // hash collides with a case falls through with no action.
        switch (str.hashCode()) {
            case -2024716777:
                if (str.equals("result_negative")) {
                    ChatViewModel viewModel = chatFragment.getViewModel();
                    BuildersKt.e(ViewModelScopes.of(viewModel), null, null, new NegativeResultCoroutine(viewModel, null), 3);
                    break;
                }
                break;
            case -1819551426:
                if (str.equals("result_ok")) {
                    ChatViewModel viewModel = chatFragment.getViewModel();
                    BuildersKt.e(ViewModelScopes.of(viewModel), null, null, new OkResultCoroutine(viewModel, null), 3);
                    break;
                }
                break;
            case -1232242468:
                // A cancel result builds the same DismissResultCoroutine as a dismiss result, so
                // the view model gets the same work for both.
                if (str.equals("result_cancel")) {
                    ChatViewModel viewModel = chatFragment.getViewModel();
                    BuildersKt.e(ViewModelScopes.of(viewModel), null, null, new DismissResultCoroutine(viewModel, null), 3);
                    break;
                }
                break;
            case 1576645736:
                if (str.equals("result_dismiss")) {
                    ChatViewModel viewModel = chatFragment.getViewModel();
                    BuildersKt.e(ViewModelScopes.of(viewModel), null, null, new DismissResultCoroutine(viewModel, null), 3);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
