/*
 * View binding for one card item that holds the card, its title text and a divider view, all
 * required non-null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    public CardItemBinding(@NonNull MaterialCardView card, @NonNull TextView title, @NonNull View divider) {
        this.card = card;
        this.title = title;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The card is the root, so whoever attaches this binding adds the card view and its
        // children come with it.
        return this.card;
    }

}
