/*
 * Handles a string result from a dialog of the contact details fragment. Of the four known
 * results, only "result_ok" has an effect: it launches LockedNumberBannerCoroutine in the view
 * model's scope. Negative, cancel, dismiss and unknown strings do nothing, and every path returns
 * Unit.
 */
package unnamed;

import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactResultHandler implements Function1 {
    public final ContactDetailsFragment fragment;

    public ContactResultHandler(ContactDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object result) {
        String result2 = (String) result;
        ContactDetailsFragment.Companion companion = ContactDetailsFragment.Companion;
        // A null result throws NullPointerException here, before the switch.
        result2.getClass();
        // Each case compares the hash first and then confirms with equals; in every case except
        // result_ok, the outcome is discarded.
        switch (result2.hashCode()) {
            case -2024716777:
                result2.equals("result_negative");
                break;
            case -1819551426:
                if (result2.equals("result_ok")) {
                    ContactDetailsFragment fragment = this.fragment;
                    ContactDetailsViewModel viewModel = fragment.getViewModel2();
                    viewModel.getClass();
                    // Starts the coroutine without waiting for it, so invoke returns at once.
                    CoroutineBuilders.launch$default(ViewModelScopes.getViewModelScope(viewModel), null, null, new LockedNumberBannerCoroutine(viewModel, null), 3);
                }
                break;
            case -1232242468:
                result2.equals("result_cancel");
                break;
            case 1576645736:
                result2.equals("result_dismiss");
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
