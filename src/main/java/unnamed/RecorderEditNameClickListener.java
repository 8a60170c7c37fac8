/*
 * Click listener that navigates from the recorder fragment to the edit-name destination, with no
 * arguments and default options.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.feature.voicemail.ui.settings.recorder.RecorderFragment;

public final class RecorderEditNameClickListener implements View.OnClickListener {
    public final RecorderFragment fragment;

    public RecorderEditNameClickListener(RecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // findNavController throws IllegalStateException when the fragment has no NavController.
        FragmentKt.findNavController(this.fragment).navigate(R.id.to_edit_name, null, null);
    }
}
