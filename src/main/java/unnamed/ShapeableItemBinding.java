/*
 * View binding that holds a constraint-layout root, a shapeable image view and a text view.
 * getRoot returns the constraint layout, so the other two views are reached only through their
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final TextView textView;

    /**
     * The three views are stored as given with no lookup and are declared non-null.
     */
    public ShapeableItemBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final ShapeableImageView imageView,
            @NonNull final TextView textView
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
