/*
 * Forwards each settings event from the voicemail settings screen to its view model by launching a
 * SettingsEventCoroutine in the view model's scope, so the event is handled asynchronously and
 * invoke returns Unit right away.
 */
package unnamed;

import com.belrelix.second.phone.feature.voicemail.ui.settings.VoicemailSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoicemailSettingsListener implements Function1 {
    public final VoicemailSettingsFragment fragment;

    public VoicemailSettingsListener(VoicemailSettingsFragment voicemailSettingsFragment) {
        this.fragment = voicemailSettingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SettingsEvent settingsEvent = (SettingsEvent) obj;
        PropertyDescriptor<Object>[] propertyDescriptorArr = VoicemailSettingsFragment.propertyDelegates;
        // getClass null-checks the event and then the view model, throwing NullPointerException
        // before any coroutine starts.
        settingsEvent.getClass();
        VoicemailSettingsViewModel viewModel = this.fragment.getViewModel2();
        viewModel.getClass();
        CoroutineLaunchers.launch(ViewModelScopes.viewModelScope(viewModel), null, null, new SettingsEventCoroutine(viewModel, settingsEvent, null), 3);
        return Unit.INSTANCE;
    }
}
