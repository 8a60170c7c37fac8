/*
 * Holds direct references to the views of a search screen whose root is a ConstraintLayout: a back
 * button, an empty-state view, a results list and a search view. Callers build it from
 * already-inflated views and read the public fields instead of looking views up, and getRoot
 * returns the root layout.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrelix.second.phone.core.ui.view.EmptyStateView;
import com.belrelix.second.phone.core.ui.view.SecondPhoneSearchView;

public final class SearchScreenBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final EmptyStateView emptyStateView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SecondPhoneSearchView searchView;

    /**
     * Stores the arguments as given with no checks, so the NonNull markers are annotations only
     * and nothing here rejects a null view.
     */
    public SearchScreenBinding2(@NonNull ConstraintLayout rootView,
                                @NonNull AppCompatImageButton backButton,
                                @NonNull EmptyStateView emptyStateView,
                                @NonNull RecyclerView recyclerView,
                                @NonNull SecondPhoneSearchView searchView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.emptyStateView = emptyStateView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
