/*
 * Holds typed references to a constraint layout root and the material button and image button
 * inside it, and implements ViewBinding so callers get the root from getRoot. The constructor only
 * stores the three views it is given and does no inflating or lookup itself.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LayoutBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final AppCompatImageButton imageButton;

    public LayoutBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton materialButton, @NonNull AppCompatImageButton appCompatImageButton) {
        this.rootLayout = constraintLayout;
        this.button = materialButton;
        this.imageButton = appCompatImageButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
