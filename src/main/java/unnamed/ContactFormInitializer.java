/*
 * Supplier that, when invoked, returns the arguments object obtained from the captured
 * AddEditContactFragment through its static getArgs accessor.
 */
package unnamed;

import com.belrelix.second.phone.feature.contact.ui.add.AddEditContactFragment;

import kotlin.jvm.functions.Function0;

public final class ContactFormInitializer implements Function0 {

    public final AddEditContactFragment fragment;

    public ContactFormInitializer(AddEditContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return AddEditContactFragment.getArgs(fragment);
    }
}
