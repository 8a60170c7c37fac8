/*
 * Holds direct references to a panel's views so callers reach them without lookups. The panel has
 * a header with an avatar and a close icon, a content area and an action button, and getRoot
 * exposes the top layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class PanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView closeIcon;

    public PanelBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialButton actionButton,
            @NonNull LinearLayout headerLayout,
            @NonNull ImageView avatarImage,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageView actionIcon,
            @NonNull ImageView closeIcon,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        // Each reference is set once here and cannot change, since every field is final.
        this.root = root;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the layout given to the constructor, which is the view a host attaches to show
        // the panel.
        return root;
    }
}
