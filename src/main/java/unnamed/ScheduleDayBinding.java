/*
 * Turns one schedule_day row into typed views: inflate expands the layout and passes its root to
 * bind, which looks up the day checkbox and the day and time text views by id and keeps them with
 * the root. Callers then work through the final fields and reach the row itself through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

/**
 * View binding for the schedule_day layout, one day row of the do-not-disturb week. Every child
 * view is looked up once in bind(), so the fields are never null.
 */
public final class ScheduleDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDay;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  public ScheduleDayBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDay, @NonNull TextView tvDay, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbDay = cbDay;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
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
    // Inflated with attachToParent false so that the call returns the row's own root for bind; a
    // given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.schedule_day, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated schedule_day view. Throws NullPointerException naming the first required
   * view that is missing.
   */
  @NonNull
  public static ScheduleDayBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found; if both cbDay and tvDay are absent, cbDay is the one reported.
    missingId: {
      id = R.id.cbDay;
      CheckBox cbDay = ViewBindings.findChildViewById(rootView, id);
      if (cbDay == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ScheduleDayBinding((ConstraintLayout) rootView, cbDay, tvDay, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
