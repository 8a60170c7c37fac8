/*
 * Supplies one of two results depending on kind. For kind 0 it builds the debug screen's adapter
 * from a debug fragment; for any other kind it fires a stored callback and returns Unit. Kind 0
 * wires the adapter's switch toggles and button clicks to the fragment's view model, and its text
 * submits to the fragment itself, each as a function reference.
 */
package unnamed;

import com.belrelix.second.phone.feature.debug.ui.DebugAdapter;
import com.belrelix.second.phone.feature.debug.ui.DebugFragment;
import com.belrelix.second.phone.feature.debug.ui.DebugFragment.OnInputSubmitted;
import com.belrelix.second.phone.feature.debug.ui.DebugFragment.OnItemClick;
import com.belrelix.second.phone.feature.debug.ui.DebugFragment.OnSwitchToggled;
import com.belrelix.second.phone.feature.debug.ui.DebugViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebugScreenFactory implements Function0 {
    /**
     * Picks the branch in invoke; kind 0 needs a DebugFragment target and every other value a
     * StateHolder2, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DebugScreenFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        Object currentTarget = this.target;
        switch (currentKind) {
            case 0:
                DebugFragment fragment = (DebugFragment) currentTarget;
                PropertyDescriptor<Object>[] desc = DebugFragment.$$delegatedProperties;
                // The leading 2, 2 and 1 match the parameter counts in the signatures: two for
                // switchClick and onTextSubmit, one for onButtonClick.
                return new DebugAdapter(
                        new OnSwitchToggled(2, fragment.getViewModel(), DebugViewModel.class, "switchClick", "switchClick(Lcom/belrelix/second/phone/feature/debug/ui/DebugItemUi$Switch;Z)V", 0),
                        new OnInputSubmitted(2, fragment, DebugFragment.class, "onTextSubmit", "onTextSubmit(Lcom/belrelix/second/phone/feature/debug/ui/DebugItemUi$Input;Ljava/lang/String;)V", 0),
                        new OnItemClick(1, fragment.getViewModel(), DebugViewModel.class, "onButtonClick", "onButtonClick(Lcom/belrelix/second/phone/feature/debug/ui/DebugItemUi$Button;)V", 0));
            default:
                ((StateHolder2) currentTarget).callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
