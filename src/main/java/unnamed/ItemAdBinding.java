/*
 * Holds typed references to the views of one inflated native_ad_view, so callers can fill an ad
 * row without repeated lookups. inflate() inflates the layout and passes the root to bind().
 * bind() resolves eleven children in a fixed order and builds the instance, or throws for the
 * first one missing. The resulting object only stores references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View binding for the native_ad_view layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ItemAdBinding implements ViewBinding {
  /**
   * Cast from the view given to bind(), so a root of any other class makes bind() throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  /**
   * Typed only as View, unlike the other ad fields, so callers need a cast to use anything beyond
   * View methods.
   */
  @NonNull
  public final View adHeadline;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final FrameLayout lytForeground;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  /**
   * Stores the views as given, with no checks; bind() is the path that confirms each one exists
   * first.
   */
  public ItemAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction, @NonNull View adHeadline, @NonNull ImageView ivAvatar, @NonNull ImageView ivDelete, @NonNull FrameLayout lytForeground, @NonNull TextView tvDate, @NonNull TextView tvLastMessage, @NonNull TextView tvTitle, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.lytForeground = lytForeground;
    this.tvDate = tvDate;
    this.tvLastMessage = tvLastMessage;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the call returns the ad
    // root itself. Attaching, when asked for, happens on the next lines and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.native_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated native_ad_view view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ItemAdBinding bind(@NonNull View rootView) {
    // Set before every lookup so the ID of the failing view is still here when a break leaves the
    // block.
    int id;
    // Only a break reaches the code after this block, since the success path returns inside it.
    // For example, if ad_app_icon through ivDelete are found but lytForeground is not, id is
    // R.id.lytForeground, the remaining four lookups are skipped and the message names
    // lytForeground.
    missingId: {
      id = R.id.ad_app_icon;
      // Looks among the views under rootView, not at rootView itself, and returns null when the ID
      // is absent.
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      View adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.lytForeground;
      FrameLayout lytForeground = ViewBindings.findChildViewById(rootView, id);
      if (lytForeground == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLastMessage;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new ItemAdBinding((ConstraintLayout) rootView, adAppIcon, adBody, adCallToAction, adHeadline, ivAvatar, ivDelete, lytForeground, tvDate, tvLastMessage, tvTitle, tvUnread);
    }
    // Converts the failing ID to its resource name, such as one ending in id/lytForeground, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
