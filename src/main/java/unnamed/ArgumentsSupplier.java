/*
 * Lazily supplies a value built from a fragment; kind selects both which fragment type is expected
 * and what is returned.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.belrelix.second.phone.feature.voicemail.ui.settings.VoicemailSettingsFragment;

import kotlin.jvm.functions.Function0;

public final class ArgumentsSupplier implements Function0
{
    public final int kind;
    public final Fragment fragment;

    public ArgumentsSupplier(final Fragment fragment,final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Fragment fragment = this.fragment;
        switch (kind) {
            // Any kind other than 0 casts the fragment to the voicemail settings fragment. It
            // wraps the "number" argument as the single entry of a parameters holder, or wraps
            // null when the fragment has no arguments bundle.
            default:
                final PropertyDescriptor<Object>[] $$delegatedProperties = VoicemailSettingsFragment.$$delegatedProperties;
                final BaseBundle arguments = ((VoicemailSettingsFragment)fragment).getArguments();
                return new ParametersHolder2(ArrayUtils.toMutableList(new Object[] { (arguments != null) ? arguments.getString("number") : null }), 2);
            case 0:
                // Kind 0 delegates to the time picker's own argument parsing.
                return TimePickerDialogFragment.parseArgs((TimePickerDialogFragment) fragment);
        }
    }
}
