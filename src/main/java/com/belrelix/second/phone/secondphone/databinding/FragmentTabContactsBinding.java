/*
 * Holds the views of the contacts tab: inflate builds fragment_tab_contacts and bind finds the
 * add-contact button, the tab strip, the number title bar and the ViewPager2 of pages, in that
 * order, then builds the binding with the ConstraintLayout root. Any absent view makes bind throw
 * before a binding exists.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belrelix.second.phone.core.ui.view.title.TitleBarNumberView;
import com.belrelix.second.phone.secondphone.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the fragment_tab_contacts layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentTabContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddContact;

  @NonNull
  public final TabLayout tlContacts;

  @NonNull
  public final TitleBarNumberView vTitleBar;

  @NonNull
  public final ViewPager2 vpContacts;

  /**
   * Views come from bind; this constructor itself checks nothing.
   */
  public FragmentTabContactsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAddContact, @NonNull TabLayout tlContacts, @NonNull TitleBarNumberView vTitleBar, @NonNull ViewPager2 vpContacts) {
    this.rootView = rootView;
    this.btnAddContact = btnAddContact;
    this.tlContacts = tlContacts;
    this.vTitleBar = vTitleBar;
    this.vpContacts = vpContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root for bind; the parent only
    // supplies layout params, and attaching by hand needs it non-null.
    View root = inflater.inflate(R.layout.fragment_tab_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_tab_contacts view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentTabContactsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id is the view that was not found; one failed
    // lookup skips all later ones.
    missingId: {
      id = R.id.btnAddContact;
      MaterialButton btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.tlContacts;
      TabLayout tlContacts = ViewBindings.findChildViewById(rootView, id);
      if (tlContacts == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleBarNumberView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.vpContacts;
      ViewPager2 vpContacts = ViewBindings.findChildViewById(rootView, id);
      if (vpContacts == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is some other ViewGroup type.
      return new FragmentTabContactsBinding((ConstraintLayout) rootView, btnAddContact, tlContacts, vTitleBar, vpContacts);
    }
    // If only vpContacts is absent, id is R.id.vpContacts and the message ends with its
    // package:id/vpContacts name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
