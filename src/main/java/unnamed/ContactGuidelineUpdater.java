/*
 * Takes an integer and sets the guideline's end offset to the larger of it and the card view's
 * current height, then returns Unit.
 */
package unnamed;

import com.belrelix.second.phone.feature.contact.ui.add.AddEditContactFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactGuidelineUpdater implements Function1 {
    public final ScreenLayoutBinding $this_apply;

    public ContactGuidelineUpdater(ScreenLayoutBinding screenLayoutBinding) {
        this.$this_apply = screenLayoutBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        AddEditContactFragment.Companion companion = AddEditContactFragment.Companion;
        // Holds the card's measured height; for example, input 120 with height 300 sets the end to
        // 300, and input 500 sets it to 500.
        int cardViewPosition = this.$this_apply.cardView.getHeight();
        this.$this_apply.guideline.setGuidelineEnd(Math.max(intValue, cardViewPosition));
        return Unit.INSTANCE;
    }
}
