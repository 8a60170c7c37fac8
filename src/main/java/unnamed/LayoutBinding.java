/*
 * Holds the inflated views of one layout so callers reach them through typed fields. create is the
 * only way to build it, and getRoot hands back the root for the host to attach.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the view_bottomsheet_keyboard layout, whose root is a ConstraintLayout: the two
 * buttons, the divider line, the contact name, the number input and the twelve key views.
 */
public final class LayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; the other views are expected inside it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton leftButton;

    @NonNull
    public final AppCompatImageButton rightButton;

    @NonNull
    public final View line;

    @NonNull
    public final TextView titleView;

    /**
     * The only EditText here; the other text-bearing views are TextViews and can't take input.
     */
    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView eightKeyView;

    /**
     * A LinearLayout rather than a TextView, so code that handles the key views as TextViews must
     * treat this one on its own.
     */
    @NonNull
    public final LinearLayout elevenKeyView;

    @NonNull
    public final TextView fiveKeyView;

    @NonNull
    public final TextView fourKeyView;

    @NonNull
    public final TextView nineKeyView;

    @NonNull
    public final TextView oneKeyView;

    @NonNull
    public final TextView sevenKeyView;

    @NonNull
    public final TextView sixKeyView;

    @NonNull
    public final TextView tenKeyView;

    @NonNull
    public final TextView threeKeyView;

    @NonNull
    public final TextView twelveKeyView;

    @NonNull
    public final TextView twoKeyView;

    /**
     * Parameter names are positional, not field names. Traced: the sixth parameter, secondText, is
     * stored in eightKeyView; input, the eleventh, goes to inputField; twelfthText goes to
     * twoKeyView. Each argument of create therefore lands in the field of the same name.
     */
    private LayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton firstButton,
            @NonNull AppCompatImageButton secondButton, @NonNull View divider,
            @NonNull TextView titleText, @NonNull TextView secondText,
            @NonNull LinearLayout container, @NonNull TextView thirdText,
            @NonNull TextView fourthText, @NonNull TextView fifthText,
            @NonNull EditText input, @NonNull TextView sixthText,
            @NonNull TextView seventhText, @NonNull TextView eighthText,
            @NonNull TextView ninthText, @NonNull TextView tenthText,
            @NonNull TextView eleventhText, @NonNull TextView twelfthText) {
        this.rootView = rootView;
        this.leftButton = firstButton;
        this.rightButton = secondButton;
        this.line = divider;
        this.titleView = titleText;
        this.inputField = input;
        this.eightKeyView = secondText;
        this.elevenKeyView = container;
        this.fiveKeyView = thirdText;
        this.fourKeyView = fourthText;
        this.nineKeyView = fifthText;
        this.oneKeyView = sixthText;
        this.sevenKeyView = seventhText;
        this.sixKeyView = eighthText;
        this.tenKeyView = ninthText;
        this.threeKeyView = tenthText;
        this.twelveKeyView = eleventhText;
        this.twoKeyView = twelfthText;
    }

    /**
     * Creates the binding; the views are passed in the constructor's order.
     */
    @NonNull
    public static LayoutBinding create(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton leftButton, @NonNull AppCompatImageButton rightButton,
            @NonNull View line, @NonNull TextView titleView, @NonNull TextView eightKeyView,
            @NonNull LinearLayout elevenKeyView, @NonNull TextView fiveKeyView,
            @NonNull TextView fourKeyView, @NonNull TextView nineKeyView,
            @NonNull EditText inputField, @NonNull TextView oneKeyView,
            @NonNull TextView sevenKeyView, @NonNull TextView sixKeyView,
            @NonNull TextView tenKeyView, @NonNull TextView threeKeyView,
            @NonNull TextView twelveKeyView, @NonNull TextView twoKeyView) {
        // The argument order differs from the field order; for example inputField comes eleventh,
        // between nineKeyView and oneKeyView. Most arguments are TextViews, so swapping two of
        // them still compiles but binds the wrong views.
        return new LayoutBinding(rootView, leftButton, rightButton, line, titleView, eightKeyView,
                elevenKeyView, fiveKeyView, fourKeyView, nineKeyView, inputField, oneKeyView,
                sevenKeyView, sixKeyView, tenKeyView, threeKeyView, twelveKeyView, twoKeyView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Gives the ConstraintLayout as a plain View, as ViewBinding requires.
        return rootView;
    }
}
