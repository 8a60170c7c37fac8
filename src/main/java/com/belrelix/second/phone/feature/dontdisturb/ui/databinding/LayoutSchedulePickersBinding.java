/*
 * Binds the pickers layout that DialogScheduleTimeBinding nests: a FrameLayout named groupPeriod
 * and three NumberPicker wheels, nPickerHour, nPickerMinute and nPickerPeriod. It has only the
 * three-argument inflate. Inside the dialog it is reached through bind on the view already
 * inflated as part of dialog_schedule_time.
 */
package com.belrelix.second.phone.feature.dontdisturb.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

/**
 * View binding for the layout_schedule_pickers layout (the wheels of the schedule time dialog).
 * Every child view is looked up once in bind(), so the fields are never null.
 */
public final class LayoutSchedulePickersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout groupPeriod;

  @NonNull
  public final NumberPicker nPickerHour;

  @NonNull
  public final NumberPicker nPickerMinute;

  @NonNull
  public final NumberPicker nPickerPeriod;

  public LayoutSchedulePickersBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout groupPeriod, @NonNull NumberPicker nPickerHour, @NonNull NumberPicker nPickerMinute, @NonNull NumberPicker nPickerPeriod) {
    this.rootView = rootView;
    this.groupPeriod = groupPeriod;
    this.nPickerHour = nPickerHour;
    this.nPickerMinute = nPickerMinute;
    this.nPickerPeriod = nPickerPeriod;
  }

  /**
   * Returns the LinearLayout root, so the layout's top element must be a LinearLayout for bind to
   * succeed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchedulePickersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is left false in the inflater, so the parent only supplies layout params. Attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_schedule_pickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout_schedule_pickers view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static LayoutSchedulePickersBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so a break can report which of the four children is missing. If
    // nPickerHour is absent, groupPeriod is found first and the message then names nPickerHour.
    int id;
    missingId: {
      id = R.id.groupPeriod;
      FrameLayout groupPeriod = ViewBindings.findChildViewById(rootView, id);
      if (groupPeriod == null) {
        break missingId;
      }

      id = R.id.nPickerHour;
      NumberPicker nPickerHour = ViewBindings.findChildViewById(rootView, id);
      if (nPickerHour == null) {
        break missingId;
      }

      id = R.id.nPickerMinute;
      NumberPicker nPickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (nPickerMinute == null) {
        break missingId;
      }

      id = R.id.nPickerPeriod;
      NumberPicker nPickerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (nPickerPeriod == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, for instance when
      // bind is handed the wrong view.
      return new LayoutSchedulePickersBinding((LinearLayout) rootView, groupPeriod, nPickerHour, nPickerMinute, nPickerPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
