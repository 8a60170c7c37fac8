/*
 * View binding for one screen layout: it holds direct references to views that were already
 * inflated, including four nested bindings for included sub-layouts, and returns the top
 * ConstraintLayout as its root. Nothing here inflates or looks up views; the caller passes each
 * one in.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrelix.second.phone.core.ui.view.title.TitleBarView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class SelectNumberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout linearContainer;

    /**
     * This and the three holders below are bindings themselves, so their inner views are reached
     * through them, not from this class.
     */
    @NonNull
    public final OfferCardBinding contentHolderG;

    @NonNull
    public final InAppBannerBinding contentHolderH;

    @NonNull
    public final ThirdNumberBannerBinding contentHolderI;

    @NonNull
    public final OfferCardImageBinding contentHolderJ;

    @NonNull
    public final MaterialRadioButton radioButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TitleBarView titleBar;

    public SelectNumberBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull Button button,
                               @NonNull LinearLayout firstContainer,
                               @NonNull ConstraintLayout secondLayout,
                               @NonNull FrameLayout frameContainer,
                               @NonNull LinearLayout linearContainer,
                               @NonNull OfferCardBinding contentHolderG,
                               @NonNull InAppBannerBinding contentHolderH,
                               @NonNull ThirdNumberBannerBinding contentHolderI,
                               @NonNull OfferCardImageBinding contentHolderJ,
                               @NonNull MaterialRadioButton radioButton,
                               @NonNull RecyclerView recyclerView,
                               @NonNull ConstraintLayout bottomLayout,
                               @NonNull TitleBarView titleBar) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.firstContainer = firstContainer;
        this.secondLayout = secondLayout;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.contentHolderG = contentHolderG;
        this.contentHolderH = contentHolderH;
        this.contentHolderI = contentHolderI;
        this.contentHolderJ = contentHolderJ;
        this.radioButton = radioButton;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is the first constructor argument, rootLayout, unchanged.
        return rootLayout;
    }
}
