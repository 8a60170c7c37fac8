/*
 * Binds the views of the item_new_country_title layout, the resource this class inflates, under a
 * ConstraintLayout root. Both inflate overloads send the root to bind(), which resolves nine
 * children by ID in declaration order and either builds the binding or throws on the first lookup
 * that returns null. The children are a mix of text views, an image, a FrameLayout and an untyped
 * separator view.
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
 * View binding for the item_new_country_title layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ItemNewCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView calls;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView mms;

  @NonNull
  public final TextView sms;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvCountry;

  /**
   * Declared as plain View, so any view class under this ID is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View vSeparator;

  @NonNull
  public final TextView voicemail;

  /**
   * Parameter order must match the argument order in bind(); several are TextView, so swapping two
   * of them compiles but binds the wrong views.
   */
  public ItemNewCountryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView calls, @NonNull FrameLayout container, @NonNull ImageView ivCountry, @NonNull TextView mms, @NonNull TextView sms, @NonNull TextView titleView, @NonNull TextView tvCountry, @NonNull View vSeparator, @NonNull TextView voicemail) {
    this.rootView = rootView;
    this.calls = calls;
    this.container = container;
    this.ivCountry = ivCountry;
    this.mms = mms;
    this.sms = sms;
    this.titleView = titleView;
    this.tvCountry = tvCountry;
    this.vSeparator = vSeparator;
    this.voicemail = voicemail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout inflated here is item_new_country_title; passing parent only supplies layout
    // params, and attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_country_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_new_country_title view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ItemNewCountryBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id naming the view that failed; success returns from within, skipping
    // the throw.
    missingId: {
      id = R.id.calls;
      TextView calls = ViewBindings.findChildViewById(rootView, id);
      if (calls == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.mms;
      TextView mms = ViewBindings.findChildViewById(rootView, id);
      if (mms == null) {
        break missingId;
      }

      id = R.id.sms;
      TextView sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      // No cast risk for this lookup since the target type is View; the other lookups throw
      // ClassCastException if the found view has a different class.
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.voicemail;
      TextView voicemail = ViewBindings.findChildViewById(rootView, id);
      if (voicemail == null) {
        break missingId;
      }

      return new ItemNewCountryBinding((ConstraintLayout) rootView, calls, container, ivCountry, mms, sms, titleView, tvCountry, vSeparator, voicemail);
    }
    // If, say, R.id.sms is missing, the message ends in id/sms and titleView, tvCountry,
    // vSeparator and voicemail are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
