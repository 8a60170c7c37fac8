/*
 * No-argument callback that asks the AddEditContactFragment's view model to load its contact, then
 * returns Unit, fitting wherever a Kotlin () -> Unit is expected.
 */
package unnamed;

import com.belrelix.second.phone.feature.contact.ui.add.AddEditContactFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetContactAction implements Function0 {
    public final AddEditContactFragment fragment;

    public ResetContactAction(AddEditContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AddEditContactFragment.Companion companion = AddEditContactFragment.Companion;
        this.fragment.getViewModel2().loadContact();
        return Unit.INSTANCE;
    }
}
