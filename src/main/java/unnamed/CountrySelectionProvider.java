/*
 * When invoked, builds a new country list adapter that asks the given fragment whether each item
 * is selected.
 */
package unnamed;

import com.belrelix.second.phone.verification.ui.country.VerificationCountrySelectionFragment;

import kotlin.jvm.functions.Function0;

public final class CountrySelectionProvider implements Function0 {
    public final VerificationCountrySelectionFragment fragment;

    public CountrySelectionProvider(VerificationCountrySelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PropertyDescriptor<Object>[] propertyDescriptorArr = VerificationCountrySelectionFragment.delegatedProperties;
        // The selection check is a function reference bound to this fragment's isSelected method,
        // and CountryDiffCallback compares the items.
        return new CountryAdapter2(new VerificationCountrySelectionFragment.CountrySelectedHandler(1, this.fragment,
                VerificationCountrySelectionFragment.class, "isSelected",
                "isSelected(Lcom/belrelix/second/phone/core/ui/recycler/selection/SelectableItem;)Z", 0),
                new CountryDiffCallback());
    }
}
