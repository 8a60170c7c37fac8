/*
 * Fragment manager callback that waits for one fragment: when c reports that fragment with its
 * view, it hands itself to fm.l0 and passes the view and the stored container to attachContainer.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentViewAttacher extends FragmentManager.l {
    public final Fragment fragment;
    public final FrameLayout container;

    public FragmentViewAttacher(FragmentTransitionHelper transitionHelper, Fragment fragment, FrameLayout container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void c(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v) {
        // Calls for other fragments are ignored, so the callback keeps waiting for the matching
        // one.
        if (f == this.fragment) {
            fm.l0(this);
            FragmentTransitionHelper.attachContainer(v, this.container);
        }
    }
}
