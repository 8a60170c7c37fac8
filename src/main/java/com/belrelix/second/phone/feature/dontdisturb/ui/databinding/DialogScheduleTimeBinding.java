/*
 * Binds the schedule time dialog's views: the cancel and continue buttons, a schedule TabLayout
 * and the nested pickers layout. inflate inflates dialog_schedule_time and hands the root to bind,
 * which finds each child in a fixed order. For lytPickers, bind builds a
 * LayoutSchedulePickersBinding from that subtree, so the picker wheels are reached through
 * lytPickers rather than as fields here.
 */
package com.belrelix.second.phone.feature.dontdisturb.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the dialog_schedule_time layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class DialogScheduleTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * A nested binding over the pickers layout, not a view. Its root is the view found with the
   * lytPickers id, which must be a LinearLayout.
   */
  @NonNull
  public final LayoutSchedulePickersBinding lytPickers;

  @NonNull
  public final TabLayout tlSchedule;

  public DialogScheduleTimeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnContinue, @NonNull LayoutSchedulePickersBinding lytPickers, @NonNull TabLayout tlSchedule) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.lytPickers = lytPickers;
    this.tlSchedule = tlSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but with attach false lets the root take the parent's layout
    // params. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_schedule_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_schedule_time view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static DialogScheduleTimeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the code after the labelled block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.lytPickers;
      View lytPickers = ViewBindings.findChildViewById(rootView, id);
      if (lytPickers == null) {
        break missingId;
      }
      // The nested bind runs before tlSchedule is checked. If a wheel such as nPickerMinute is
      // missing, it throws its own NullPointerException naming that wheel, even when tlSchedule is
      // missing too. It also casts the lytPickers view to LinearLayout.
      LayoutSchedulePickersBinding binding_lytPickers = LayoutSchedulePickersBinding.bind(lytPickers);

      id = R.id.tlSchedule;
      TabLayout tlSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tlSchedule == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogScheduleTimeBinding((ConstraintLayout) rootView, btnCancel, btnContinue, binding_lytPickers, tlSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
