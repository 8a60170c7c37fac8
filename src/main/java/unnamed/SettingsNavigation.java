/*
 * A zero-argument callback for the settings screen: each call posts the show event to the
 * fragment's view-model UI-event stream and returns Unit.
 */
package unnamed;

import com.belrelix.second.phone.feature.settings.ui.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsNavigation implements Function0 {
    public final SettingsFragment fragment;

    public SettingsNavigation(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().getUiEvents().post(UiEvent.ShowEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
