/*
 * View binding for the item_ai_note row layout, holding typed references to its seven child views
 * and its ConstraintLayout root. inflate always inflates the row detached and adds it to the
 * parent itself when asked, so bind always runs on a finished view tree. bind looks up each
 * required child by id in a fixed order and stops at the first one that is missing. getRoot
 * returns the layout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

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
     * Parameters carry the layout ids and are stored under different field names: firstNumber into
     * primaryText, headline into secondaryText, numbersContainer into container, icon into
     * leadingIcon, date into labelText, ratingIcon into trailingIcon, statusIcon into badgeIcon.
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

    /**
     * Inflates the item_ai_note layout, whose ids name the constructor parameters.
     */
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the row's own root rather than the parent, while the parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.item_ai_note, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so after a failed lookup it still holds that view's
        // id for the message below, and later views are never checked.
        int id = R.id.firstNumber;
        TextView firstNumber = ViewBindings.findChildViewById(rootView, id);
        if (firstNumber != null) {
            id = R.id.headline;
            TextView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline != null) {
                id = R.id.numbersContainer;
                LinearLayout numbersContainer = ViewBindings.findChildViewById(rootView, id);
                if (numbersContainer != null) {
                    id = R.id.icon;
                    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = R.id.date;
                        TextView date = ViewBindings.findChildViewById(rootView, id);
                        if (date != null) {
                            id = R.id.ratingIcon;
                            AppCompatImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
                            if (ratingIcon != null) {
                                id = R.id.statusIcon;
                                AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
                                if (statusIcon != null) {
                                    // The cast requires the given root to be a ConstraintLayout;
                                    // any other root throws ClassCastException.
                                    return new ItemBinding((ConstraintLayout) rootView, firstNumber, headline,
                                            numbersContainer, icon, date, ratingIcon, statusIcon);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
