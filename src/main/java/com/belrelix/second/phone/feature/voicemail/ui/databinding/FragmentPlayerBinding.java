/*
 * Wraps the fragment_player layout, whose only required child is a PlayerView with id playerView.
 * inflate builds the tree, and bind finds that one view, throwing with its resource name if it is
 * absent. A binding therefore always carries both the root and the player view.
 */
package com.belrelix.second.phone.feature.voicemail.ui.databinding;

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
 * View binding for the fragment_player layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  public FragmentPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    // With a true flag, parent must be non-null; the root is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_player view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break here means playerView was missing, and id already holds
    // R.id.playerView for the message.
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentPlayerBinding((ConstraintLayout) rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
