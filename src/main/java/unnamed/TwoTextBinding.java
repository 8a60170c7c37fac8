/*
 * View binding for two text views in which the title view itself is the root returned by getRoot;
 * the subtitle is reached only through its field.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    public TwoTextBinding(
            @NonNull final TextView titleView,
            @NonNull final TextView subtitleView
    ) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.titleView;
    }
}
