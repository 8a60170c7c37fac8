/*
 * Handles the contact details screen's popup menu. Edit navigates from the details fragment to the
 * add/edit fragment through the view model, passing ContactOrigin.OTHER and the contact ID from
 * the screen's arguments. Delete asks the view model to show the delete-confirmation alert.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.model.DeleteContactAlertMessageUi;
import com.belrelix.second.phone.feature.contact.ui.add.AddEditContactFragment;
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsFragment;
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsViewModel;

public final class ContactMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ContactDetailsFragment fragment;

    public ContactMenuListener(ContactDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ContactDetailsFragment.Companion companion = ContactDetailsFragment.Companion;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.item_edit) {
            ContactDetailsViewModel viewModel = this.fragment.getViewModel2();
            ContactOrigin origin = ContactOrigin.OTHER;
            Long contactId = viewModel.getArgs().getContactId();
            BaseViewModel.Companion.navigateWithDefaults(viewModel, R.id.action_contactDetailsFragment_to_addEditContactFragment,
                    AddEditContactFragment.Companion.createArguments(origin, contactId, null, null), null, false, false);
        } else if (itemId == R.id.item_delete) {
            // Nothing is deleted here; this only shows the confirmation alert.
            BaseViewModel viewModel = this.fragment.getViewModel2();
            viewModel.showAlert(DeleteContactAlertMessageUi.Companion.getInstance());
        }
        // Returning true for any item, including unrecognized ones, marks every click as consumed.
        return true;
    }
}
