/*
 * Builds the contact details screen's list actions on demand. Three one-argument callbacks are
 * bound: number click and new-call click go to the fragment, and new-message click goes to the
 * view model the fragment returns. Each handler is given the owner object, its class, and a method
 * name and JVM signature that take a ContactNumberUi and return void.
 */
package unnamed;

import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsFragment;
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsFragment.EventHandler;
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsFragment.PermissionCheckHandler;
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsFragment.PermissionGrantedHandler;

import kotlin.jvm.functions.Function0;

public final class ContactActionsFactory implements Function0 {
    public final ContactDetailsFragment fragment;

    public ContactActionsFactory(ContactDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ContactDetailsFragment.Companion companion = ContactDetailsFragment.candidates;
        ContactDetailsFragment contactDetailsFragment = this.fragment;
        // A fresh ContactListActions is created on every invoke, so the message handler is bound
        // to whatever getViewModel2 returns at that moment.
        return new ContactListActions(new PermissionGrantedHandler(1, contactDetailsFragment, ContactDetailsFragment.class, "onNumberClicked", "onNumberClicked(Lcom/belrelix/second/phone/feature/contact/ui/details/ContactNumberUi;)V", 0), new PermissionCheckHandler(1, contactDetailsFragment, ContactDetailsFragment.class, "onNewCallClick", "onNewCallClick(Lcom/belrelix/second/phone/feature/contact/ui/details/ContactNumberUi;)V", 0), new EventHandler(1, contactDetailsFragment.getViewModel2(), ContactDetailsViewModel.class, "onNewMessageClicked", "onNewMessageClicked(Lcom/belrelix/second/phone/feature/contact/ui/details/ContactNumberUi;)V", 0));
    }
}
