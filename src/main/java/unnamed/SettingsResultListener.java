/*
 * Handles a result key from the settings screen: "result_ok" signs the user out through the
 * settings view model, and any other key does nothing.
 */
package unnamed;

import com.belrelix.second.phone.feature.settings.ui.SettingsFragment;
import com.belrelix.second.phone.feature.settings.ui.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsResultListener implements Function1 {
    public final SettingsFragment fragment;

    public SettingsResultListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String requestKey = (String) obj;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        // Works as a null check: a null key throws NullPointerException instead of being ignored.
        requestKey.getClass();
        if (requestKey.equals("result_ok")) {
            SettingsViewModel viewModel = this.fragment.getViewModel();
            viewModel.signOut();
        }
        // Returns Unit for every key, which is the result a Function1 caller receives.
        return Unit.INSTANCE;
    }
}
