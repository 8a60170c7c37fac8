/*
 * Each invoke returns a new NumberAdapterListener whose two callbacks are method references bound
 * to one AddEditContactFragment and to that fragment's view model.
 */
package unnamed;

import com.belrelix.second.phone.feature.contact.ui.add.AddEditContactFragment;

import kotlin.jvm.functions.Function0;

public final class NumberListenersFactory implements Function0<NumberAdapterListener> {
    public final AddEditContactFragment fragment;

    public NumberListenersFactory(AddEditContactFragment addEditContactFragment) {
        this.fragment = addEditContactFragment;
    }

    /**
     * getViewModel is read on every call. The arities 1 and 2 match the parameter counts in the
     * two method descriptors.
     */
    @Override
    public final NumberAdapterListener invoke() {
        // Number removal goes to the fragment, number edits go to its view model.
        return new NumberAdapterListener(
                new AddEditContactFragment.OnItemSelected(1, this.fragment, AddEditContactFragment.class, "onRemoveNumber", "onRemoveNumber(Lcom/belrelix/second/phone/feature/contact/ui/add/NumberItemUi;)V", 0),
                new AddEditContactFragment.OnPairChanged(2, this.fragment.getViewModel(), AddEditContactViewModel.class, "onNumberEdit", "onNumberEdit(Ljava/lang/String;Lcom/belrelix/second/phone/feature/contact/ui/add/NumberItemUi;)V", 0));
    }
}
