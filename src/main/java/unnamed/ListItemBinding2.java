/*
 * Holds the views of a list row (an avatar, two icons, a separator, a content layout and title,
 * subtitle and time texts) and returns the row's root layout from getRoot, so the row can be used
 * as a ViewBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemBinding2 implements ViewBinding {
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView primaryIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;

    /**
     * The views arrive in an order unlike the fields': root, separator, avatar, primary then
     * secondary icon, content layout, then the title, subtitle and time texts.
     */
    public ListItemBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull ShapeableImageView shapeableImageView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.separator = view;
        this.avatar = shapeableImageView;
        this.primaryIcon = imageView;
        this.secondaryIcon = imageView2;
        // rootLayout is the same object as rootView, not a separate child view.
        this.rootLayout = constraintLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.timeView = textView3;
        this.contentLayout = constraintLayout2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
