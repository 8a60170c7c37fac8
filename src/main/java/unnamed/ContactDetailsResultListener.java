/*
 * Reacts to a result key passed back to the contact details fragment. The key is matched against
 * four result strings. "result_negative" sends the fragment's view model to the new-number
 * selection screen. "result_ok" starts a ContactDetailsRecallSuspend in the view model's scope.
 * "result_cancel", "result_dismiss" and any unknown key cause no action, and every path returns
 * Unit.
 */
package unnamed;

import android.os.Bundle;

import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsFragment;
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactDetailsResultListener implements Function1 {
    public final ContactDetailsFragment fragment;

    public ContactDetailsResultListener(ContactDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String key = (String) obj;
        ContactDetailsFragment.Companion companion = ContactDetailsFragment.Companion;
        // Throws NullPointerException when the key is null, before any matching is done.
        key.getClass();

        int hashCode = key.hashCode();
        ContactDetailsFragment contactDetailsFragment = fragment;
        String str;
        // The switch is on the string's hash, and equals then confirms the match. A different key
        // with the same hash falls through to break and does nothing.
        switch (hashCode) {
            case -2024716777:
                str = "result_negative";
                if (key.equals(str)) {
                    ContactDetailsViewModel viewModel = contactDetailsFragment.getViewModel2();
                    Cache purposeRepository = viewModel.purposeRepository;
                    SubscriptionSource subscriptionSource = SubscriptionSource.KEYPAD;
                    ScreenKind screenKind = ScreenKind.FREE_NUMBER_DIALOG;
                    // The repository is only null-checked here and is not otherwise used.
                    purposeRepository.getClass();

                    NumberPurposeFragment.Companion purposeCompanion = NumberPurposeFragment.Companion;
                    purposeCompanion.getClass();
                    // Builds the arguments for the purpose screen from a KEYPAD source and the
                    // FREE_NUMBER_DIALOG screen kind, with no third value.
                    Bundle arguments = purposeCompanion.createArgs(subscriptionSource, screenKind, null);
                    viewModel.navigate(new NavEvent.NavigateTo(com.belrelix.second.phone.R.id.action_global_to_new_number_selection, arguments, null, false, 32));
                    break;
                }
                break;
            case -1819551426:
                str = "result_ok";
                if (key.equals(str)) {
                    ContactDetailsViewModel viewModel = contactDetailsFragment.getViewModel2();
                    viewModel.getClass();
                    // Passes the view model's scope and a ContactDetailsRecallSuspend built for
                    // this view model; the view model itself is null-checked first.
                    BuildersKt.e(ViewModelScopes.of(viewModel), null, null, new ContactDetailsRecallSuspend(viewModel, null), 3);
                    break;
                }
                break;
            case -1232242468:
                str = "result_cancel";
                // For this key and the dismiss key below, the equals result is discarded, so these
                // keys are matched but nothing happens.
                key.equals(str);
                break;
            case 1576645736:
                str = "result_dismiss";
                key.equals(str);
                break;
        }
        return Unit.INSTANCE;
    }
}
