/*
 * Gives typed access to the one required child of dialog_bottom_sheet_player and the root.
 * inflate() builds the tree, optionally attaches it, and hands the root to bind(). bind() finds
 * vPlayer by id or throws. The caller reads vPlayer and shows the view returned by getRoot().
 */
package com.belrelix.second.phone.feature.callrecorder.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.audio.PlayerView;

/**
 * View binding for the dialog_bottom_sheet_player layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class DialogBottomSheetPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind() only requires that the view under vPlayer is a PlayerView.
   */
  @NonNull
  public final PlayerView vPlayer;

  public DialogBottomSheetPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView vPlayer) {
    this.rootView = rootView;
    this.vPlayer = vPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams for it. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_player, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_bottom_sheet_player view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static DialogBottomSheetPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so when it fails, the message always names vPlayer.
      id = R.id.vPlayer;
      PlayerView vPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vPlayer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogBottomSheetPlayerBinding((ConstraintLayout) rootView, vPlayer);
    }
    // The resource name of the missing id is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
