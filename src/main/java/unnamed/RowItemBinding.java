/*
 * Holds typed references to the views of one row layout: a ConstraintLayout root, left and right
 * image buttons, an avatar image, and title and subtitle texts. All six are set once in the
 * constructor and cannot be reassigned. getRoot exposes the root wherever a ViewBinding is
 * expected.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class RowItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton leftButton;

    @NonNull
    public final AppCompatImageButton rightButton;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public RowItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton leftButton,
            @NonNull AppCompatImageButton rightButton, @NonNull ShapeableImageView avatarImage,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
