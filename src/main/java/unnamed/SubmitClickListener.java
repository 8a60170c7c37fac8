/*
 * Click listener that calls submit on the NewMessageFragment's view model. The view model is
 * fetched on each click rather than stored.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.message.ui.newmessage.NewMessageFragment;

public final class SubmitClickListener implements View.OnClickListener {
    public final NewMessageFragment fragment;

    public SubmitClickListener(NewMessageFragment newMessageFragment) {
        this.fragment = newMessageFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getViewModel().submit();
    }
}
