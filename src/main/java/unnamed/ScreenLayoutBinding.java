package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrelix.second.phone.core.ui.view.SpaceNavigationBarView;
import com.belrelix.second.phone.core.ui.view.title.TitleBarView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the screen. Every reference is non-null and fixed at construction.
 */
public final class ScreenLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final SpaceNavigationBarView navigationBar;

    /**
     * contentState is a nested binding, not a view. Its own root sits inside this layout.
     */
    @NonNull
    public final TopBottomFrameBinding contentState;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBarView titleBar;

    public ScreenLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton,
            @NonNull Guideline guideline,
            @NonNull SpaceNavigationBarView navigationBar,
            @NonNull TopBottomFrameBinding contentState,
            @NonNull RecyclerView recyclerView,
            @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.guideline = guideline;
        this.navigationBar = navigationBar;
        this.contentState = contentState;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    /**
     * The root ConstraintLayout is the view to attach. All the other fields are its descendants.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
