/*
 * One click listener class shared by two kinds of view, with the type code choosing how thisRef is
 * cast and what a click does.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.core.ui.view.RecordingStatusView;
import com.belrelix.second.phone.secondphone.view.fragment.home.HomeTabFragment;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int type;
    public final Object thisRef;

    public DelegatingClickListener(Object thisRef, int type) {
        this.type = type;
        this.thisRef = thisRef;
    }

    @Override
    public void onClick(View view) {
        // Type 0 expects a HomeTabFragment and any other value a RecordingStatusView, so a
        // mismatched pair fails with a ClassCastException on click.
        switch (type) {
            case 0:
                {
                    // The clicked view is ignored here; only the fixed argument 1 is passed.
                    HomeTabViewModel.showBanner(((HomeTabFragment) thisRef).getViewModel(), 1);
                    return;
                }
            default:
                {
                    View.OnClickListener recClickListener =
                            ((RecordingStatusView) thisRef).recClickListener;
                    // No listener set means the click is dropped.
                    if (recClickListener != null) {
                        recClickListener.onClick(view);
                        return;
                    }
                    return;
                }
        }
    }
}
