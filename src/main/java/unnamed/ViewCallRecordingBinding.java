/*
 * Holds the views of an inflated layout: a ConstraintLayout root, a TextView, and start and end
 * AppCompatImageViews. getRoot returns the root, as ViewBinding requires.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewCallRecordingBinding implements ViewBinding {
    @NonNull
    public final TextView textView;

    @NonNull
    public final AppCompatImageView startIconView;

    @NonNull
    public final AppCompatImageView endIconView;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores views that were already found in the layout; nothing is looked up here, and all four
     * are expected to be non-null.
     */
    public ViewCallRecordingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView, @NonNull AppCompatImageView startIconView, @NonNull AppCompatImageView endIconView) {
        this.rootView = rootView;
        this.textView = textView;
        this.startIconView = startIconView;
        this.endIconView = endIconView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
