/*
 * Click listener that selects a stored TabLayout.Tab when the tlRecents tab layout in the binding
 * has a different tab selected.
 */
package unnamed;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabClickListener implements View.OnClickListener {
    public final FragmentTabRecentCallsBinding binding;
    public final int position;
    public final TabLayout.Tab tab;

    public TabClickListener(FragmentTabRecentCallsBinding mainScreenBinding, int i, TabLayout.Tab tab) {
        this.binding = mainScreenBinding;
        this.position = i;
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {
        FragmentTabRecentCallsBinding viewBinding = this.binding;
        // When the stored position is already the selected one, nothing is done, so the tab is not
        // selected again.
        if (viewBinding.tlRecents.getSelectedTabPosition() != this.position) {
            this.tab.select();
        }
    }
}
