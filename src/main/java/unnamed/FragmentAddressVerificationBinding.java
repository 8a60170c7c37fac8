/*
 * Wraps one inflated fragment_address_verification screen: inflate builds the tree from the layout
 * and passes it to bind, which looks up twenty-one child views by id in a fixed order and stores
 * them with the root. The fields give callers direct access to five buttons, twelve text inputs, a
 * back image, two text views and a progress bar. A missing id stops the lookup at that view and
 * raises one exception naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the fragment_address_verification layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentAddressVerificationBinding implements ViewBinding {
  /**
   * Held as a ConstraintLayout because bind casts the inflated root to that type; getRoot returns
   * this same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddressHelp;

  @NonNull
  public final MaterialButton btnAddressVerify;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnClearText;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * The twelve EditText fields from etAddress to etZip are each bound from their own id, so fields
   * with similar names, such as etCity and etAddressCity, are separate views.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAddressAddress;

  @NonNull
  public final EditText etAddressCity;

  @NonNull
  public final EditText etAddressFirstName;

  @NonNull
  public final EditText etAddressLastName;

  @NonNull
  public final EditText etAddressPostalCode;

  @NonNull
  public final EditText etAddressRegion;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etZip;

  /**
   * A separate view from the MaterialButton btnBack; both must be present in the layout for bind
   * to succeed.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView alertTextView;

  @NonNull
  public final TextView tvFadPayStatus;

  /**
   * The last view bind checks, so it is reported missing only when every other view was found.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Stores the root and the twenty-one views exactly as given; it looks nothing up and checks
   * nothing, so a direct caller decides which views the fields hold.
   */
  public FragmentAddressVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAddressHelp, @NonNull MaterialButton btnAddressVerify, @NonNull MaterialButton btnBack, @NonNull MaterialButton btnClearText, @NonNull MaterialButton btnContinue, @NonNull EditText etAddress, @NonNull EditText etAddressAddress, @NonNull EditText etAddressCity, @NonNull EditText etAddressFirstName, @NonNull EditText etAddressLastName, @NonNull EditText etAddressPostalCode, @NonNull EditText etAddressRegion, @NonNull EditText etCity, @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etState, @NonNull EditText etZip, @NonNull ImageView ivBack, @NonNull TextView alertTextView, @NonNull TextView tvFadPayStatus, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.btnAddressHelp = btnAddressHelp;
    this.btnAddressVerify = btnAddressVerify;
    this.btnBack = btnBack;
    this.btnClearText = btnClearText;
    this.btnContinue = btnContinue;
    this.etAddress = etAddress;
    this.etAddressAddress = etAddressAddress;
    this.etAddressCity = etAddressCity;
    this.etAddressFirstName = etAddressFirstName;
    this.etAddressLastName = etAddressLastName;
    this.etAddressPostalCode = etAddressPostalCode;
    this.etAddressRegion = etAddressRegion;
    this.etCity = etCity;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etState = etState;
    this.etZip = etZip;
    this.ivBack = ivBack;
    this.alertTextView = alertTextView;
    this.tvFadPayStatus = tvFadPayStatus;
    this.loadingIndicator = loadingIndicator;
  }

  /**
   * Every child field lies in the tree under this root, because bind found each of them there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the layout_
    // attributes on the root are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root, not the parent, so bind
    // searches the right tree; the view is added below at most once.
    View root = inflater.inflate(R.layout.fragment_address_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_address_verification view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentAddressVerificationBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read only after a break, where it still holds the id
    // whose lookup returned null.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; the first missing view ends the block,
      // so the views after it are never searched.
      id = R.id.btnAddressHelp;
      MaterialButton btnAddressHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressHelp == null) {
        break missingId;
      }

      id = R.id.btnAddressVerify;
      MaterialButton btnAddressVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressVerify == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClearText;
      MaterialButton btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAddressAddress;
      EditText etAddressAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddressAddress == null) {
        break missingId;
      }

      id = R.id.etAddressCity;
      EditText etAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (etAddressCity == null) {
        break missingId;
      }

      id = R.id.etAddressFirstName;
      EditText etAddressFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etAddressFirstName == null) {
        break missingId;
      }

      id = R.id.etAddressLastName;
      EditText etAddressLastName = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLastName == null) {
        break missingId;
      }

      id = R.id.etAddressPostalCode;
      EditText etAddressPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etAddressPostalCode == null) {
        break missingId;
      }

      id = R.id.etAddressRegion;
      EditText etAddressRegion = ViewBindings.findChildViewById(rootView, id);
      if (etAddressRegion == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etState;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      // Example: if the layout has every view up to etState but lacks etZip, id is R.id.etZip when
      // the break happens, the message ends in id/etZip, and ivBack and the later views are not
      // looked up.
      id = R.id.etZip;
      EditText etZip = ViewBindings.findChildViewById(rootView, id);
      if (etZip == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.alertTextView;
      TextView alertTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertTextView == null) {
        break missingId;
      }

      id = R.id.tvFadPayStatus;
      TextView tvFadPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFadPayStatus == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view; the cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentAddressVerificationBinding((ConstraintLayout) rootView, btnAddressHelp, btnAddressVerify, btnBack, btnClearText, btnContinue, etAddress, etAddressAddress, etAddressCity, etAddressFirstName, etAddressLastName, etAddressPostalCode, etAddressRegion, etCity, etFirstName, etLastName, etState, etZip, ivBack, alertTextView, tvFadPayStatus, loadingIndicator);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
