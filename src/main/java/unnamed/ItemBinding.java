package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one item layout. getRoot always returns rootLayout.
 */
public final class ItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView leadingIcon;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final AppCompatImageView trailingIcon;
    @NonNull
    public final AppCompatImageView badgeIcon;

    /**
     * Fields are filled by position, not by name: firstNumber becomes primaryText, headline
     * secondaryText, date labelText, ratingIcon trailingIcon and statusIcon badgeIcon. Swapping
     * two arguments of the same type still compiles but binds the wrong views.
     */
    public ItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView firstNumber,
            @NonNull TextView headline,
            @NonNull LinearLayout numbersContainer,
            @NonNull AppCompatImageView icon,
            @NonNull TextView date,
            @NonNull AppCompatImageView ratingIcon,
            @NonNull AppCompatImageView statusIcon) {
        this.rootLayout = rootView;
        this.primaryText = firstNumber;
        this.secondaryText = headline;
        this.container = numbersContainer;
        this.leadingIcon = icon;
        this.labelText = date;
        this.trailingIcon = ratingIcon;
        this.badgeIcon = statusIcon;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
