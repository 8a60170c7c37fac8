/*
 * Click listener that ignores the clicked view and forwards every click to the back handler of the
 * transcription container fragment. It holds the fragment for the listener's whole lifetime.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.callrecorder.ui.transcription.CallRecordTranscriptionContainerFragment;

public final class TranscriptionBackClickListener implements View.OnClickListener {

    public final CallRecordTranscriptionContainerFragment fragment;

    public TranscriptionBackClickListener(CallRecordTranscriptionContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.handleBackClick();
    }
}
