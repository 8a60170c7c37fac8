/*
 * View-binding holder for a layout whose root is a ConstraintLayout, alongside references to a
 * FrameLayout and three TextViews. The constructor only stores the five views it is given and
 * looks none of them up itself.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;

    public LayoutBinding3(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull TextView tertiaryText) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    /**
     * Returns the ConstraintLayout root to meet the ViewBinding contract, so callers can attach or
     * inspect the whole layout through this one view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
