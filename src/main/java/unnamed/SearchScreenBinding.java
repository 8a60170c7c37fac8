/*
 * Holds references to the already-built views of a search screen so callers reach them by field
 * instead of by lookup; the constructor only stores what it is given, and getRoot returns the
 * ConstraintLayout passed as rootView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrelix.second.phone.core.ui.view.EmptyStateView;
import com.belrelix.second.phone.core.ui.view.SecondPhoneSearchView;
import com.belrelix.second.phone.core.ui.view.title.TitleBarView;
import com.google.android.material.button.MaterialButton;

public final class SearchScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnClear;

    @NonNull
    public final EmptyStateView emptyState;

    @NonNull
    public final TopBottomFrameBinding frame;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView resultsTitle;

    @NonNull
    public final SecondPhoneSearchView searchView;

    @NonNull
    public final TitleBarView titleBar;

    public SearchScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnClear, @NonNull EmptyStateView emptyState, @NonNull TopBottomFrameBinding frame, @NonNull RecyclerView recyclerView, @NonNull TextView resultsTitle, @NonNull SecondPhoneSearchView searchView, @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.emptyState = emptyState;
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.resultsTitle = resultsTitle;
        this.searchView = searchView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
