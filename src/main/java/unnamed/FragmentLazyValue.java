/*
 * Builds a value from a fragment when invoked, with kind choosing which value. Kind 0 reads a
 * 24-hour flag from a time picker dialog's arguments. Any other kind builds the greeting adapter
 * for the voicemail settings screen.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.belrelix.second.phone.feature.voicemail.ui.settings.VoicemailSettingsFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentLazyValue implements Function0 {
    /**
     * Chooses the branch in invoke. The fragment must be the type that branch casts to, or a
     * ClassCastException follows.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentLazyValue(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Fragment timePickerFragment = (TimePickerDialogFragment) this.fragment;
                TimePickerDialogFragment.Companion companion = TimePickerDialogFragment.Companion;
                // requireArguments throws if the fragment has no arguments, so this must run after
                // they are set.
                return Boolean.valueOf(timePickerFragment.requireArguments().getBoolean("ScheduleTime24HoursArgs"));
            default:
                VoicemailSettingsFragment voicemailSettingsFragment = (VoicemailSettingsFragment) this.fragment;
                PropertyRef<Object>[] propertyRefs = VoicemailSettingsFragment.$$delegatedProperties;
                // Each callback wraps the same fragment, so the adapter's actions are routed back
                // to it.
                return new GreetingAdapter(new GreetingSelectCallback(voicemailSettingsFragment), new GreetingPlayCallback(voicemailSettingsFragment), new GreetingStopCallback(voicemailSettingsFragment), new GreetingRecordCallback(voicemailSettingsFragment), new GreetingRenameCallback(voicemailSettingsFragment), new GreetingDeleteCallback(voicemailSettingsFragment));
        }
    }
}
