/*
 * Holds typed references to the views of one inflated screen layout. bind finds each required
 * child under the root by id, wraps the progress frame in a nested TopBottomFrameBinding, casts
 * the root to ConstraintLayout and builds the binding; a missing view skips straight to the end of
 * the labeled block. getRoot returns that same root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.SpaceNavigationBarView;
import com.belrelix.second.phone.core.ui.view.title.TitleBarView;
import com.google.android.material.button.MaterialButton;

public final class ScreenLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final MaterialButton btnDelete;

    @NonNull
    public final Guideline guidelineKeyboard;

    @NonNull
    public final SpaceNavigationBarView navigationBarSpace;

    /**
     * progressIndicator is a nested binding, not a view. Its own root sits inside this layout.
     */
    @NonNull
    public final TopBottomFrameBinding progressIndicator;

    @NonNull
    public final RecyclerView rvNumbers;

    @NonNull
    public final TitleBarView vTitleBar;

    /**
     * Stores the given views without lookups or checks; bind is the path that verifies each one
     * exists.
     */
    public ScreenLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnContinue,
            @NonNull MaterialButton btnDelete,
            @NonNull Guideline guidelineKeyboard,
            @NonNull SpaceNavigationBarView navigationBarSpace,
            @NonNull TopBottomFrameBinding progressIndicator,
            @NonNull RecyclerView rvNumbers,
            @NonNull TitleBarView vTitleBar) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnDelete = btnDelete;
        this.guidelineKeyboard = guidelineKeyboard;
        this.navigationBarSpace = navigationBarSpace;
        this.progressIndicator = progressIndicator;
        this.rvNumbers = rvNumbers;
        this.vTitleBar = vTitleBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Binds the inflated layout. Throws NullPointerException naming the first required view that
     * is missing.
     */
    @NonNull
    public static ScreenLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was not
        // found.
        int id;
        // Every missing view breaks out of this block to the throw below, and only a complete set
        // reaches the return. Lookups run in field order, so with both btnDelete and rvNumbers
        // missing the message names btnDelete.
        missingId: {
            id = R.id.btnContinue;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing with that id is found.
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.guidelineKeyboard;
            Guideline guidelineKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (guidelineKeyboard == null) {
                break missingId;
            }

            id = R.id.navigationBarSpace;
            SpaceNavigationBarView navigationBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarSpace == null) {
                break missingId;
            }

            id = R.id.progressIndicator;
            // This child is fetched as a plain View because it is wrapped in a nested binding
            // rather than stored directly.
            View contentStateView = ViewBindings.findChildViewById(rootView, id);
            if (contentStateView == null) {
                break missingId;
            }
            // A progressIndicator that is not a FrameLayout throws ClassCastException here rather
            // than the missing-view error.
            FrameLayout contentStateFrame = (FrameLayout) contentStateView;
            // The same frame is passed as both constructor arguments of the nested binding.
            TopBottomFrameBinding progressIndicator = new TopBottomFrameBinding(contentStateFrame, contentStateFrame);

            id = R.id.rvNumbers;
            RecyclerView rvNumbers = ViewBindings.findChildViewById(rootView, id);
            if (rvNumbers == null) {
                break missingId;
            }

            id = R.id.vTitleBar;
            TitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (vTitleBar == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException at this cast.
            return new ScreenLayoutBinding((ConstraintLayout) rootView, btnContinue, btnDelete, guidelineKeyboard, navigationBarSpace, progressIndicator, rvNumbers, vTitleBar);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
