/*
 * Shows the full list of recent entries with a delete-all menu action that is enabled only while
 * that list has items. The shared recents view model supplies the list as live data. Each update
 * is pushed to the adapter, toggles the empty-state text and enables or disables the cached menu
 * item. When the menu is built later, it reads the adapter's current list, so the item's state is
 * right whichever of the two happens first.
 */
package com.belrelix.second.phone.secondphone.recents.full;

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

public final class RecentFullFragment extends BaseRecentFragment {
    public static final Companion Companion = new Companion(null);
    public MenuItem menuItem;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final RecentFullFragment getInstance() {
            return new RecentFullFragment();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first drops any items already in the menu, so repeated calls do not stack
        // duplicate entries.
        menu.clear();
        menuInflater.inflate(R.menu.recents_main_menu, menu);
        // Kept in a field so the list observer can toggle the item on later updates; it stays null
        // until the menu is first built, which is why the observer checks it.
        menuItem = menu.findItem(R.id.menu_delete_all);
        MenuItem menuItem = this.menuItem;
        if (menuItem != null) {
            Collection<?> adapterList = getRecentAdapter().getAdapterList();
            // A null or empty list leaves the item disabled; for example, an adapter holding three
            // recents enables it.
            menuItem.setEnabled(adapterList != null && (adapterList.isEmpty() ^ true));
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.menu_delete_all) {
            return super.onOptionsItemSelected(menuItem);
        }
        // The tap is consumed even when the adapter has no list yet, and then nothing is deleted.
        // The emptied list reaches the screen through the observer, not from here.
        if (getRecentAdapter().getAdapterList() != null) {
            getRecentBaseViewModel().onDeleteAllRecents();
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getRecentMainViewModel().getRecentsAllList().observe(getViewLifecycleOwner(), new Observer<List<Recent>>() {
            @Override
            public final void onChanged(List<Recent> list) {
                boolean isEmpty;
                // A null value is ignored, so the adapter, text and menu item keep their previous
                // state.
                if (list != null) {
                    MenuItem menuItem = RecentFullFragment.this.menuItem;
                    if (menuItem != null) {
                        menuItem.setEnabled(!list.isEmpty());
                    }
                    RecentFullFragment.this.getRecentAdapter().submitList(list);
                    TextView textView = RecentFullFragment.this.getViewDataBinding().textView54;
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
}
