/*
 * Shows missed recent entries with a menu action that deletes them, enabled only while there are
 * some to delete. A live list from the shared recents view model drives the adapter, the
 * empty-state text and the cached menu item, following the same pattern as the full recents
 * screen. The fragment also asks the base view model for the missed count whenever it is visible
 * to the user. It makes that request both when its activity is created and when the visibility
 * hint turns on.
 */
package com.belrelix.second.phone.secondphone.recents.missed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.model.Recent;
import com.belrelix.second.phone.secondphone.recents.base.BaseRecentFragment;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecentsMissedFragment extends BaseRecentFragment {
    public static final Companion Companion = new Companion(null);
    public MenuItem menuItem;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final RecentsMissedFragment getInstance() {
            return new RecentsMissedFragment();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Covers a fragment already marked visible when its activity finishes creating; later
        // changes in visibility are handled in setUserVisibleHint.
        if (getUserVisibleHint()) {
            // the returned count is not used here
            getRecentBaseViewModel().getNumberMissedRecent(this, count -> {
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menu.clear();
        menuInflater.inflate(R.menu.recents_missed_menu, menu);
        // Cached so the list observer can enable or disable the item; it is null until this method
        // first runs.
        menuItem = menu.findItem(R.id.menu_delete_missed);
        MenuItem menuItem = this.menuItem;
        if (menuItem != null) {
            Collection<?> list = getRecentAdapter().getAdapterList();
            // The item is enabled only for a non-null, non-empty adapter list; a list with two
            // missed entries, for example, enables it.
            menuItem.setEnabled(list != null && (list.isEmpty() ^ true));
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.menu_delete_missed) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Returning true consumes the tap even when no list is loaded yet. The result of the
        // deletion arrives later through the missed-list observer.
        if (getRecentAdapter().getAdapterList() != null) {
            getRecentBaseViewModel().onDeleteMissedRecents();
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getRecentMainViewModel().getRecentsMissedList().observe(getViewLifecycleOwner(), new Observer<List<Recent>>() {
            @Override
            public final void onChanged(List<Recent> list) {
                boolean isEmpty;
                // A null value from the live data leaves the previous list, text and menu state
                // untouched.
                if (list != null) {
                    MenuItem menuItem = RecentsMissedFragment.this.menuItem;
                    if (menuItem != null) {
                        menuItem.setEnabled(!list.isEmpty());
                    }
                    RecentsMissedFragment.this.getRecentAdapter().submitList(list);
                    TextView textView = RecentsMissedFragment.this.getViewDataBinding().textView54;
                    if (list.isEmpty()) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }
                    // textView54 is shown only while the list is empty
                    textView.setVisibility(isEmpty ? 0 : 8);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible triggers the request; hiding the page does nothing here.
        if (isVisibleToUser) {
            // the returned count is not used here
            getRecentBaseViewModel().getNumberMissedRecent(this, count -> {
            });
        }
    }
}
