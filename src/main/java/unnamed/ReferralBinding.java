/*
 * Binds the fragment_referral layout's views to typed fields for the referral screen. The inflate
 * methods build the view tree and pass its root to bind. Bind looks up six child views by id in a
 * fixed order and builds the binding from them, or throws on the first id it cannot find. The root
 * is cast to FrameLayout, so the layout's root view must be one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.title.TitleBarView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the fragment_referral layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ReferralBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ImageView referralIcon;

  @NonNull
  public final TextView referralLink;

  @NonNull
  public final TextView secondBulletMessage;

  @NonNull
  public final TextView secondBulletTitle;

  @NonNull
  public final TitleBarView vTitleBar;

  public ReferralBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnShare, @NonNull ImageView referralIcon, @NonNull TextView referralLink, @NonNull TextView secondBulletMessage, @NonNull TextView secondBulletTitle, @NonNull TitleBarView vTitleBar) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.referralIcon = referralIcon;
    this.referralLink = referralLink;
    this.secondBulletMessage = secondBulletMessage;
    this.secondBulletTitle = secondBulletTitle;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is never attached to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false here, so inflate returns the layout's own root rather than the parent, and
    // attaching is done by hand below. With attachToParent true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached.
    return bind(root);
  }

  /**
   * Binds an inflated fragment_referral view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ReferralBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. A null lookup breaks out of the labelled block with
    // id still naming that view, so the error message after the block can use it. For example, if
    // btnShare and referralIcon are found but referralLink is not, id is R.id.referralLink when
    // the block ends.
    int id;
    missingId: {
      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.referralIcon;
      ImageView referralIcon = ViewBindings.findChildViewById(rootView, id);
      if (referralIcon == null) {
        break missingId;
      }

      id = R.id.referralLink;
      TextView referralLink = ViewBindings.findChildViewById(rootView, id);
      if (referralLink == null) {
        break missingId;
      }

      id = R.id.secondBulletMessage;
      TextView secondBulletMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondBulletMessage == null) {
        break missingId;
      }

      id = R.id.secondBulletTitle;
      TextView secondBulletTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondBulletTitle == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new ReferralBinding((FrameLayout) rootView, btnShare, referralIcon, referralLink, secondBulletMessage, secondBulletTitle, vTitleBar);
    }
    // Resolves the id to its full resource name, in the "package:type/entry" form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
