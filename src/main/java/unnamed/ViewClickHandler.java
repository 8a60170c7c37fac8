/*
 * Click listener whose int field chooses the action. Value 0 calls the CallRecordPlayerView's
 * forwardClickListener when one is set, and any other value calls forwarding on the held
 * VoicemailSettingsFragment.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.core.audio.CallRecordPlayerView;
import com.belrelix.second.phone.feature.voicemail.ui.settings.VoicemailSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewClickHandler
    implements android.view.View.OnClickListener
{

    public final int dispatchUnaryCallable;
    public final Object extensionRegistryLite;

    public ViewClickHandler(Object obj, int i)
    {
        dispatchUnaryCallable = i;
        extensionRegistryLite = obj;
    }

    @Override
    public final void onClick(View view)
    {
        switch (dispatchUnaryCallable)
        {
        case 0:
            // Read into a local once, so the null check and the call use the same value.
            Function0<Unit> listener = ((CallRecordPlayerView)extensionRegistryLite).forwardClickListener;
            if (listener != null)
            {
                listener.invoke();
            }
            return;

        default:
            ((VoicemailSettingsFragment)extensionRegistryLite).forwarding();
            return;
        }
    }
}
