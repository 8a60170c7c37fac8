/*
 * View binding for a screen whose ConstraintLayout root holds a floating action button, tab
 * layout, title bar and ViewPager2, plus a nested TopBottomFrameBinding. It stores the references
 * given to its constructor and looks nothing up itself.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belrelix.second.phone.core.ui.view.title.TitleBarNumberView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FloatingActionButton fab;
    /**
     * A nested binding rather than a view; reach its views through its own fields.
     */
    @NonNull
    public final TopBottomFrameBinding contentLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TitleBarNumberView titleBar;
    @NonNull
    public final ViewPager2 viewPager;

    public MainScreenBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull FloatingActionButton fab,
                             @NonNull TopBottomFrameBinding contentLayout,
                             @NonNull TabLayout tabLayout,
                             @NonNull TitleBarNumberView titleBar,
                             @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.fab = fab;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The ConstraintLayout passed first to the constructor is what callers attach as the
        // screen's content view.
        return rootLayout;
    }
}
