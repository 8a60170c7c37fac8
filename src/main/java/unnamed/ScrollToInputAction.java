/*
 * Function that posts a MessageInputUpdater for the binding and input view to the binding root, so
 * the update runs later on the UI thread instead of inside invoke; it returns Unit.
 */
package unnamed;

import com.belrelix.second.phone.feature.message.ui.view.MessageInputView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollToInputAction implements Function0 {

    public final InputViewHolder binding;
    public final MessageInputView inputView;

    public ScrollToInputAction(InputViewHolder binding, MessageInputView inputView) {
        this.binding = binding;
        this.inputView = inputView;
    }

    @Override
    public final Object invoke() {
        InputViewHolder binding = this.binding;
        binding.getRoot().post(new MessageInputUpdater(binding, inputView));
        return Unit.INSTANCE;
    }
}
