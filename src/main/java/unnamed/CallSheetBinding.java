/*
 * Holds direct references to a sheet's root FrameLayout and its text, button and image views, and
 * returns the frame as the binding root.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CallSheetBinding implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView textView;

    /**
     * Arguments arrive as root, text, button, image, which differs from the field order, so
     * callers must pass the views in this order.
     */
    public CallSheetBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView textView,
            @NonNull Button button,
            @NonNull ImageView imageView
    ) {
        this.root = rootView;
        this.textView = textView;
        this.button = button;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
