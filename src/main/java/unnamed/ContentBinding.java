/*
 * Holds direct references to the views of one layout as a ViewBinding: a ConstraintLayout root,
 * two text input fields, a shapeable image and a plain icon. The constructor only stores the views
 * it is given, and getRoot returns the root layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public final class ContentBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextInputEditText subtitleInput;
    @NonNull
    public final TextInputEditText titleInput;

    /**
     * The argument order differs from the field order: root, title input, subtitle input, avatar
     * image, then icon.
     */
    public ContentBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextInputEditText titleInput, @NonNull TextInputEditText subtitleInput, @NonNull ShapeableImageView avatarImage, @NonNull ImageView icon) {
        this.rootLayout = rootLayout;
        this.titleInput = titleInput;
        this.subtitleInput = subtitleInput;
        this.avatarImage = avatarImage;
        this.icon = icon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
