/*
 * View binding for a row whose whole layout is one TextView, so the root and the title are the
 * same view. bind casts the given root, and a root of any other type throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TitleItemBinding implements ViewBinding {

    @NonNull
    public final TextView titleView;

    public TitleItemBinding(@NonNull TextView rootView) {
        this.titleView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return titleView;
    }

    /** Binds the inflated title row, whose root is the title TextView. */
    @NonNull
    public static TitleItemBinding bind(@NonNull View rootView) {
        return new TitleItemBinding((TextView) rootView);
    }
}
