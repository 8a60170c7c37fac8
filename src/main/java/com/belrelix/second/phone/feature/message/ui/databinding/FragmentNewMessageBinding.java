/*
 * Binds the new message screen: a title bar, a recipient input, a contacts list, a message input
 * with a send button, a keyboard guideline and a navigation bar spacer. Callers either inflate
 * fragment_new_message through inflate, which ends in bind, or call bind on an existing root. bind
 * finds the seven children in the order of its checks and only then builds the binding.
 * guidelineKeyboard is bound like any other child even though it is a layout helper rather than a
 * visible view.
 */
package com.belrelix.second.phone.feature.message.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.SpaceNavigationBarView;
import com.belrelix.second.phone.core.ui.view.title.TitleBarView;
import com.belrelix.second.phone.feature.message.ui.view.ContactInputView;
import com.belrelix.second.phone.feature.message.ui.view.MessageInputView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the fragment_new_message layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentNewMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * A Guideline draws nothing. It is a ConstraintLayout reference line whose position other views
   * in this layout can be constrained to.
   */
  @NonNull
  public final Guideline guidelineKeyboard;

  @NonNull
  public final SpaceNavigationBarView navigationBarSpace;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final MessageInputView vMessageInput;

  @NonNull
  public final ContactInputView vRecipient;

  @NonNull
  public final TitleBarView vTitleBar;

  public FragmentNewMessageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSend, @NonNull Guideline guidelineKeyboard, @NonNull SpaceNavigationBarView navigationBarSpace, @NonNull RecyclerView rvContacts, @NonNull MessageInputView vMessageInput, @NonNull ContactInputView vRecipient, @NonNull TitleBarView vTitleBar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.guidelineKeyboard = guidelineKeyboard;
    this.navigationBarSpace = navigationBarSpace;
    this.rvContacts = rvContacts;
    this.vMessageInput = vMessageInput;
    this.vRecipient = vRecipient;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach false so the root can take its layout params. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_new_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_new_message view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentNewMessageBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it holds the failing id. For
    // example, if vRecipient is missing, btnSend through vMessageInput are found, id becomes
    // vRecipient and the message names it; vTitleBar is never checked.
    int id;
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.guidelineKeyboard;
      Guideline guidelineKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (guidelineKeyboard == null) {
        break missingId;
      }

      id = R.id.navigationBarSpace;
      SpaceNavigationBarView navigationBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarSpace == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.vMessageInput;
      MessageInputView vMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (vMessageInput == null) {
        break missingId;
      }

      id = R.id.vRecipient;
      ContactInputView vRecipient = ViewBindings.findChildViewById(rootView, id);
      if (vRecipient == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      // Reached only once all seven lookups succeed. The root cast throws ClassCastException for
      // any root other than a ConstraintLayout.
      return new FragmentNewMessageBinding((ConstraintLayout) rootView, btnSend, guidelineKeyboard, navigationBarSpace, rvContacts, vMessageInput, vRecipient, vTitleBar);
    }
    // getResourceName converts the numeric id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
