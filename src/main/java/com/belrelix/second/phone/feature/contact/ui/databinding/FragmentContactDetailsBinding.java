/*
 * Wraps the inflated contact details screen in one object that holds the title bar, name text,
 * numbers list, navigation bar spacer and a progress indicator binding. Callers get an instance
 * from inflate, which inflates fragment_contact_details and then calls bind, or from bind called
 * on a view that is already inflated. bind looks up each child in a fixed order and builds the
 * binding only when every lookup succeeds. getRoot then returns the ConstraintLayout passed to the
 * constructor.
 */
package com.belrelix.second.phone.feature.contact.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.SpaceNavigationBarView;
import com.belrelix.second.phone.core.ui.view.title.TitleBarView;
import unnamed.TopBottomFrameBinding;

/**
 * View binding for the fragment_contact_details layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentContactDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SpaceNavigationBarView navigationBarSpace;

  @NonNull
  public final RecyclerView rvNumbers;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TitleBarView vTitleBar;

  /**
   * This is a nested binding, not a plain view. bind builds it around the FrameLayout with the
   * progressIndicator id, so callers reach that frame through this object.
   */
  @NonNull
  public final TopBottomFrameBinding progressIndicator;

  public FragmentContactDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull SpaceNavigationBarView navigationBarSpace, @NonNull RecyclerView rvNumbers, @NonNull TextView tvName, @NonNull TitleBarView vTitleBar, @NonNull TopBottomFrameBinding progressIndicator) {
    this.rootView = rootView;
    this.navigationBarSpace = navigationBarSpace;
    this.rvNumbers = rvNumbers;
    this.tvName = tvName;
    this.vTitleBar = vTitleBar;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root view gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false, so LayoutInflater can give the root the
    // parent's layout params while attaching is done by hand below. If attachToParent is true and
    // parent is null, the parent.addView call fails.
    View root = inflater.inflate(R.layout.fragment_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_contact_details view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentContactDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break out of the labelled block it still
    // names the view that was not found, so the error message can report it. For example, if
    // tvName and vTitleBar are both absent, the break happens at tvName and that name is reported.
    int id;
    missingId: {
      id = R.id.navigationBarSpace;
      SpaceNavigationBarView navigationBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarSpace == null) {
        break missingId;
      }

      id = R.id.rvNumbers;
      RecyclerView rvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvNumbers == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      View progressIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the view with this id is not a FrameLayout.
      FrameLayout progressIndicatorFrame = (FrameLayout) progressIndicatorView;
      // The same frame is passed as both constructor arguments.
      TopBottomFrameBinding progressIndicator = new TopBottomFrameBinding(progressIndicatorFrame, progressIndicatorFrame);

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentContactDetailsBinding((ConstraintLayout) rootView, navigationBarSpace, rvNumbers, tvName, vTitleBar, progressIndicator);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
