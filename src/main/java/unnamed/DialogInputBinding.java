/*
 * Holds direct references to the views of a dialog with a header, a text input and a submit
 * action, so callers reach each view without lookups. Every reference is set once by the
 * constructor and cannot change afterwards, and getRoot exposes the top layout that holds them
 * all.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class DialogInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final EditText inputField;
    /**
     * A nested binding rather than a single view, so the divider's own views are reached through
     * it.
     */
    @NonNull
    public final TopBottomFrameBinding divider;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView footerText;

    /**
     * Arguments arrive in the same order as the fields; the NonNull annotations document the
     * contract, but the constructor checks nothing.
     */
    public DialogInputBinding(@NonNull ConstraintLayout root,
            @NonNull Button submitButton,
            @NonNull TextView titleText,
            @NonNull ShapeableImageView avatarImage,
            @NonNull TextView subtitleText,
            @NonNull AppCompatImageButton closeButton,
            @NonNull TextView captionText,
            @NonNull EditText inputField,
            @NonNull TopBottomFrameBinding divider,
            @NonNull Space spacer,
            @NonNull TextView footerText) {
        this.root = root;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
        this.captionText = captionText;
        this.inputField = inputField;
        this.divider = divider;
        this.spacer = spacer;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same layout that was passed to the constructor, which is the view a host
        // attaches to show this dialog.
        return root;
    }
}
