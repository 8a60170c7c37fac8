package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding whose root is a ConstraintLayout. Only the two buttons, the divider, the title and the
 * input can be reached through it.
 */
public final class LayoutBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton firstButton;

    @NonNull
    public final AppCompatImageButton secondButton;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText input;

    // Only some of the passed views are kept as fields.
    public LayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton firstButton,
            @NonNull AppCompatImageButton secondButton, @NonNull View divider,
            @NonNull TextView titleText, @NonNull TextView secondText,
            @NonNull LinearLayout container, @NonNull TextView thirdText,
            @NonNull TextView fourthText, @NonNull TextView fifthText,
            @NonNull EditText input, @NonNull TextView sixthText,
            @NonNull TextView seventhText, @NonNull TextView eighthText,
            @NonNull TextView ninthText, @NonNull TextView tenthText,
            @NonNull TextView eleventhText, @NonNull TextView twelfthText) {
        // The container and the other text views are not stored, so nothing holds them through
        // this binding.
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.divider = divider;
        this.titleText = titleText;
        this.input = input;
    }

    /**
     * Returns the same root view passed to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
