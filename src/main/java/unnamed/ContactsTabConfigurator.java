/*
 * Sets up each contacts tab as a TabLayoutMediator attaches it. The tab's view gets a new
 * long-click listener, and the tab text is the string resource found at the same position in the
 * fragment's tabTitleIds list.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.belrelix.second.phone.secondphone.view.fragment.contacts.ContactsTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class ContactsTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

  public final ContactsTabFragment fragment;

  public ContactsTabConfigurator(ContactsTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onConfigureTab(@NonNull TabLayout.Tab tab, int i) {
    PropertyReference<Object>[] propertyReferences = ContactsTabFragment.propertyDelegates;
    View view = tab.view;
    view.getClass();
    SuppressLongClickListener suppressLongClickListener = new SuppressLongClickListener();
    view.setOnLongClickListener(suppressLongClickListener);
    // tabTitleIds must hold more entries than the highest position, each a Number holding a string
    // resource id.
    tab.setText(((Number) this.fragment.tabTitleIds.get(i)).intValue());
  }
}
