/*
 * View binding for a phone-number list item. inflate builds the layout without attaching it, looks
 * up ten required child views by ID, and wraps them with the root in a new binding. The lookups
 * run in order inside a labeled block; the first one that returns null breaks out with id still
 * holding that view's ID. That ID is turned into a resource name for the exception message. So a
 * layout lacking ivShare fails after btnRestore and ivFlag are found, with a message naming
 * ivShare.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemAppNumberBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final ShapeableImageView ivFlag;

  @NonNull
  public final ShapeableImageView ivShare;

  /**
   * Inner frame layered inside the item; it is distinct from rootView, which is the outer frame
   * returned by getRoot.
   */
  @NonNull
  public final FrameLayout lytForeground;

  @NonNull
  public final MaterialRadioButton rbNumber;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vDivider;

  public ItemAppNumberBinding(@NonNull FrameLayout rootView, @NonNull Button btnRestore,
      @NonNull ShapeableImageView ivFlag, @NonNull ShapeableImageView ivShare,
      @NonNull FrameLayout lytForeground, @NonNull MaterialRadioButton rbNumber,
      @NonNull TextView tvMessages, @NonNull TextView tvNumber, @NonNull TextView tvRecent,
      @NonNull TextView tvStatus, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnRestore = btnRestore;
    this.ivFlag = ivFlag;
    this.ivShare = ivShare;
    this.lytForeground = lytForeground;
    this.rbNumber = rbNumber;
    this.tvMessages = tvMessages;
    this.tvNumber = tvNumber;
    this.tvRecent = tvRecent;
    this.tvStatus = tvStatus;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException instead of returning null when the inflated layout does not
   * contain every view this binding needs.
   */
  @NonNull
  public static ItemAppNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller must add the
    // returned root itself.
    View rootView = inflater.inflate(R.layout.item_app_number, parent, false);
    int id;
    // Each step sets id before its lookup, so a break always leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.btnRestore;
      Button btnRestore = (Button) ViewBindings.findChildViewById(rootView, R.id.btnRestore);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ShapeableImageView ivFlag = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.ivFlag);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ShapeableImageView ivShare = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.ivShare);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lytForeground;
      FrameLayout lytForeground = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.lytForeground);
      if (lytForeground == null) {
        break missingId;
      }

      id = R.id.rbNumber;
      MaterialRadioButton rbNumber = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, R.id.rbNumber);
      if (rbNumber == null) {
        break missingId;
      }

      id = R.id.tvMessages;
      TextView tvMessages = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMessages);
      if (tvMessages == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNumber);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      TextView tvRecent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRecent);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStatus);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, R.id.vDivider);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is cast to FrameLayout, so the
      // layout's top element must be one.
      return new ItemAppNumberBinding((FrameLayout) rootView, btnRestore, ivFlag, ivShare,
          lytForeground, rbNumber, tvMessages, tvNumber, tvRecent, tvStatus, vDivider);
    }
    // getResourceName gives a package-qualified name of the form package:id/tvStatus, so the
    // message points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
