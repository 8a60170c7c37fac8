package unnamed;

import com.belrelix.second.phone.secondphone.view.fragment.contacts.ContactsTabFragment;

import kotlin.jvm.functions.Function0;

public final class ContactsTabProvider implements Function0 {
    @Override
    public final Object invoke() {
        PropertyDescriptor<Object>[] properties = ContactsTabFragment.propertyDelegates;
        // Each call builds fresh injection parameters for the contacts tab, tagged with the
        // CONTACTS screen.
        return InjectionParams.of(new TitleNumberArgs(CountryRegionEvent.Screen.CONTACTS));
    }
}
