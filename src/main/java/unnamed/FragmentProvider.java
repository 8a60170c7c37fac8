/*
 * Lazy supplier whose int field chooses the result. Value 0 returns the parent of the
 * CallRecordTranscriptionFragment it holds. Any other value builds a CallHistoryAdapter wired to
 * the held VoicemailsFragment through four handler objects.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.belrelix.second.phone.feature.voicemail.ui.voicemails.VoicemailsFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider
    implements Function0
{

    public final int dispatchUnaryCallable;
    public final Fragment extensionRegistryLite;

    public FragmentProvider(Fragment fragment, int i)
    {
        dispatchUnaryCallable = i;
        extensionRegistryLite = fragment;
    }

    @Override
    public final Object invoke()
    {
        switch (dispatchUnaryCallable)
        {
        case 0:
            // requireParentFragment throws IllegalStateException when the fragment is not nested
            // in a parent.
            return ((CallRecordTranscriptionFragment)extensionRegistryLite).requireParentFragment();

        default:
            VoicemailsFragment fragment = (VoicemailsFragment)extensionRegistryLite;
            return new CallHistoryAdapter(new AudioUiHandler(fragment), new VoicemailItemClickHandler(fragment), new VoicemailsAudioObserver(fragment), new VoicemailPlaybackHandler(fragment));
        }
    }
}
