/*
 * Holds the views of a list-item layout so callers reach them without lookups: a root
 * ConstraintLayout with an inner container, an icon, a label and a separator. getRoot returns the
 * outer layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Distinct from rootView: the constructor takes two ConstraintLayouts, and only the first is
     * returned as the root.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final View separator;

    public ConstraintItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View view) {
        this.rootView = constraintLayout;
        this.container = constraintLayout2;
        this.icon = imageView;
        this.label = textView;
        this.separator = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
