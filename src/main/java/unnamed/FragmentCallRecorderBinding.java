/*
 * Wraps one inflated fragment_call_recorder layout: inflate builds the tree, and bind finds the
 * lytContainerMode frame, the rvRecords list, the swMode switch and the vTitleBar title bar and
 * stores them with the ConstraintLayout root. The lookups run in that order; the first id that is
 * not found ends binding with an exception naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.title.TitleBarWithNumberSelectionView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding for the fragment_call_recorder layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentCallRecorderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout lytContainerMode;

  @NonNull
  public final RecyclerView rvRecords;

  /**
   * Stored without any listener; bind only finds the switch, so a change handler has to be
   * attached by the code holding the binding.
   */
  @NonNull
  public final SwitchMaterial swMode;

  @NonNull
  public final TitleBarWithNumberSelectionView vTitleBar;

  /**
   * Assigns the given views without checks, so a caller using it directly bypasses the
   * missing-view reporting in bind.
   */
  public FragmentCallRecorderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout lytContainerMode, @NonNull RecyclerView rvRecords, @NonNull SwitchMaterial swMode, @NonNull TitleBarWithNumberSelectionView vTitleBar) {
    this.rootView = rootView;
    this.lytContainerMode = lytContainerMode;
    this.rvRecords = rvRecords;
    this.swMode = swMode;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the inflated root, not the parent, so bind searches the
    // right tree; the parent gets the view below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_call_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_call_recorder view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentCallRecorderBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id whose lookup failed; example: with lytContainerMode and
    // rvRecords present but swMode absent, id is R.id.swMode and vTitleBar is never searched.
    missingId: {
      id = R.id.lytContainerMode;
      FrameLayout lytContainerMode = ViewBindings.findChildViewById(rootView, id);
      if (lytContainerMode == null) {
        break missingId;
      }

      id = R.id.rvRecords;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.swMode;
      SwitchMaterial swMode = ViewBindings.findChildViewById(rootView, id);
      if (swMode == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      // Assigning the result to this variable throws ClassCastException if the view with this id
      // is of another class.
      TitleBarWithNumberSelectionView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentCallRecorderBinding((ConstraintLayout) rootView, lytContainerMode, rvRecords, swMode, vTitleBar);
    }
    // The id is turned into its package:id/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
