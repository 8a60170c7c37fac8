/*
 * A view binding that holds the views of a list item: a linear-layout root, title and subtitle
 * texts, an icon and a badge image. Callers get the views from the public fields and the container
 * view from getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * All five views are passed in already inflated, and none of them may be null.
 */
public final class ItemViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ImageView badgeView;

    public ItemViewBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull AppCompatImageView iconView, @NonNull ImageView badgeView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.badgeView = badgeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is the layout that holds the other four views.
        return rootLayout;
    }
}
