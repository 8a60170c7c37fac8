/*
 * View binding for the call-record screen that holds the root ConstraintLayout along with the
 * pager, the player view, a nested toolbar binding, the title bar and the tabs. getRoot hands back
 * the root layout so callers can attach the whole bound tree.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belrelix.second.phone.core.audio.CallRecordPlayerView;
import com.belrelix.second.phone.core.ui.view.title.TitleBarView;
import com.google.android.material.tabs.TabLayout;

public final class CallRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final CallRecordPlayerView playerView;
    @NonNull
    public final TopBottomFrameBinding toolbarBinding;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final TabLayout tabs;

    /**
     * Only stores the references it is given; the views are found or inflated by the caller, and
     * no null check happens here despite the annotations.
     */
    public CallRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager, @NonNull CallRecordPlayerView playerView, @NonNull TopBottomFrameBinding toolbarBinding, @NonNull TitleBarView titleBar, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.pager = pager;
        this.playerView = playerView;
        this.toolbarBinding = toolbarBinding;
        this.titleBar = titleBar;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
