/*
 * View binding for a list row: a ConstraintLayout root holding an avatar image, title and action
 * text views, and a subtitle text view. getRoot returns that root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final AppCompatTextView actionView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * The parameter order (root, avatar, title, subtitle, action) differs from the field order, so
     * positional callers must follow this signature. The views are stored as given.
     */
    public ListItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView avatarView,
            @NonNull AppCompatTextView titleView,
            @NonNull TextView subtitleView,
            @NonNull AppCompatTextView actionView) {
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
