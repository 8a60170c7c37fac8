/*
 * Inflates item_voicemail_date and exposes the root ConstraintLayout and eleven child views,
 * including a FrameLayout field named rootLayout that is separate from the root itself. Both
 * inflate overloads hand the new tree to bind, which looks up the eleven ids in order. It
 * constructs the binding only when none is missing; the first absent id ends bind with a
 * NullPointerException carrying its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

/**
 * View binding for the item_voicemail_date layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ItemVoicemailDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final FrameLayout lytForeground;

  /**
   * Found below the root by id, so it is a descendant of rootView and not the view getRoot
   * returns, despite its name.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvVoicemailDate;

  @NonNull
  public final TextView tvVoicemailDuration;

  @NonNull
  public final TextView tvVoicemailSender;

  /**
   * Takes the root and eleven views in the exact order bind passes them; adjacent TextView
   * parameters can be swapped without a compile error.
   */
  public ItemVoicemailDateBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull ImageView ivDelete, @NonNull ImageView ivDownload, @NonNull ImageView ivShare, @NonNull FrameLayout lytForeground, @NonNull FrameLayout rootLayout, @NonNull TextView subtitleView, @NonNull TextView titleView, @NonNull TextView tvVoicemailDate, @NonNull TextView tvVoicemailDuration, @NonNull TextView tvVoicemailSender) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.lytForeground = lytForeground;
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.tvVoicemailDate = tvVoicemailDate;
    this.tvVoicemailDuration = tvVoicemailDuration;
    this.tvVoicemailSender = tvVoicemailSender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoicemailDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoicemailDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so that it returns the layout root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_voicemail_date, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_voicemail_date view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ItemVoicemailDateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from divider to tvVoicemailSender and stop at the first null, so at most one
    // missing id is ever reported.
    missingId: {
      // id is updated before each lookup so that, on a break, it names exactly the view just
      // tried.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lytForeground;
      FrameLayout lytForeground = ViewBindings.findChildViewById(rootView, id);
      if (lytForeground == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvVoicemailDate;
      TextView tvVoicemailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicemailDate == null) {
        break missingId;
      }

      id = R.id.tvVoicemailDuration;
      TextView tvVoicemailDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicemailDuration == null) {
        break missingId;
      }

      id = R.id.tvVoicemailSender;
      TextView tvVoicemailSender = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicemailSender == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast to ConstraintLayout can
      // still fail for a root of another class.
      return new ItemVoicemailDateBinding((ConstraintLayout) rootView, divider, ivDelete, ivDownload, ivShare, lytForeground, rootLayout, subtitleView, titleView, tvVoicemailDate, tvVoicemailDuration, tvVoicemailSender);
    }
    // Example: if titleView is missing, the seven earlier lookups succeed, id holds
    // R.id.titleView, and getResourceName supplies its package:id/titleView form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
