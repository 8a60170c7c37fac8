package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

/**
 * View binding for the view_schedule_week layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ScheduleDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout lytFriday;

  @NonNull
  public final FrameLayout lytMonday;

  @NonNull
  public final FrameLayout lytSaturday;

  @NonNull
  public final FrameLayout lytSunday;

  @NonNull
  public final FrameLayout lytThursday;

  @NonNull
  public final FrameLayout lytTuesday;

  @NonNull
  public final FrameLayout lytWednesday;

  @NonNull
  public final View vDividerFriday;

  @NonNull
  public final View vDividerMonday;

  @NonNull
  public final View vDividerSaturday;

  @NonNull
  public final View vDividerThursday;

  @NonNull
  public final View vDividerTuesday;

  @NonNull
  public final View vDividerWednesday;

  public ScheduleDayBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout lytFriday, @NonNull FrameLayout lytMonday, @NonNull FrameLayout lytSaturday, @NonNull FrameLayout lytSunday, @NonNull FrameLayout lytThursday, @NonNull FrameLayout lytTuesday, @NonNull FrameLayout lytWednesday, @NonNull View vDividerFriday, @NonNull View vDividerMonday, @NonNull View vDividerSaturday, @NonNull View vDividerThursday, @NonNull View vDividerTuesday, @NonNull View vDividerWednesday) {
    this.rootView = rootView;
    this.lytFriday = lytFriday;
    this.lytMonday = lytMonday;
    this.lytSaturday = lytSaturday;
    this.lytSunday = lytSunday;
    this.lytThursday = lytThursday;
    this.lytTuesday = lytTuesday;
    this.lytWednesday = lytWednesday;
    this.vDividerFriday = vDividerFriday;
    this.vDividerMonday = vDividerMonday;
    this.vDividerSaturday = vDividerSaturday;
    this.vDividerThursday = vDividerThursday;
    this.vDividerTuesday = vDividerTuesday;
    this.vDividerWednesday = vDividerWednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_schedule_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated view_schedule_week view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ScheduleDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lytFriday;
      FrameLayout lytFriday = ViewBindings.findChildViewById(rootView, id);
      if (lytFriday == null) {
        break missingId;
      }

      id = R.id.lytMonday;
      FrameLayout lytMonday = ViewBindings.findChildViewById(rootView, id);
      if (lytMonday == null) {
        break missingId;
      }

      id = R.id.lytSaturday;
      FrameLayout lytSaturday = ViewBindings.findChildViewById(rootView, id);
      if (lytSaturday == null) {
        break missingId;
      }

      id = R.id.lytSunday;
      FrameLayout lytSunday = ViewBindings.findChildViewById(rootView, id);
      if (lytSunday == null) {
        break missingId;
      }

      id = R.id.lytThursday;
      FrameLayout lytThursday = ViewBindings.findChildViewById(rootView, id);
      if (lytThursday == null) {
        break missingId;
      }

      id = R.id.lytTuesday;
      FrameLayout lytTuesday = ViewBindings.findChildViewById(rootView, id);
      if (lytTuesday == null) {
        break missingId;
      }

      id = R.id.lytWednesday;
      FrameLayout lytWednesday = ViewBindings.findChildViewById(rootView, id);
      if (lytWednesday == null) {
        break missingId;
      }

      id = R.id.vDividerFriday;
      View vDividerFriday = ViewBindings.findChildViewById(rootView, id);
      if (vDividerFriday == null) {
        break missingId;
      }

      id = R.id.vDividerMonday;
      View vDividerMonday = ViewBindings.findChildViewById(rootView, id);
      if (vDividerMonday == null) {
        break missingId;
      }

      id = R.id.vDividerSaturday;
      View vDividerSaturday = ViewBindings.findChildViewById(rootView, id);
      if (vDividerSaturday == null) {
        break missingId;
      }

      id = R.id.vDividerThursday;
      View vDividerThursday = ViewBindings.findChildViewById(rootView, id);
      if (vDividerThursday == null) {
        break missingId;
      }

      id = R.id.vDividerTuesday;
      View vDividerTuesday = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTuesday == null) {
        break missingId;
      }

      id = R.id.vDividerWednesday;
      View vDividerWednesday = ViewBindings.findChildViewById(rootView, id);
      if (vDividerWednesday == null) {
        break missingId;
      }

      return new ScheduleDayBinding((ConstraintLayout) rootView, lytFriday, lytMonday, lytSaturday, lytSunday, lytThursday, lytTuesday, lytWednesday, vDividerFriday, vDividerMonday, vDividerSaturday, vDividerThursday, vDividerTuesday, vDividerWednesday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
