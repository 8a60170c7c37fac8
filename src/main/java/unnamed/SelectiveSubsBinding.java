/*
 * Holds the views of the selective subscription block: inflate expands view_subs_block_selective
 * and hands its root to bind, which finds sixteen child views by id in a fixed order and builds
 * the binding from them and the root. The weekly and yearly plan cards, the free-trial switch and
 * its label, the continue button and the policy and terms texts are then reached through final
 * fields, and the block itself through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding for the view_subs_block_selective layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class SelectiveSubsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final MaterialButton btnWeeklySubsCheck;

  /**
   * The yearly check is a CompoundButton and the weekly check a MaterialButton, so code that
   * treats the two alike can share only their common Button type.
   */
  @NonNull
  public final CompoundButton btnYearlySubsCheck;

  @NonNull
  public final MaterialCardView cardFreeTrialSwitch;

  @NonNull
  public final MaterialCardView cardWeeklySubs;

  @NonNull
  public final MaterialCardView cardYearlySubs;

  /**
   * Declared as a plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View movementMethod;

  @NonNull
  public final SwitchMaterial switchFreeTrial;

  @NonNull
  public final TextView tvFreeTrialSwitch;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final TextView tvWeeklySubsPrice;

  @NonNull
  public final TextView tvWeeklySubsTitle;

  @NonNull
  public final TextView tvYearlySubsPrice;

  @NonNull
  public final TextView tvYearlySubsSubtitle;

  @NonNull
  public final TextView tvYearlySubsTitle;

  /**
   * bind calls this with the views it found, all of them non-null. Nine parameters share the
   * TextView type and three share MaterialCardView, so arguments given in the wrong order still
   * compile and silently land in the wrong fields.
   */
  public SelectiveSubsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue, @NonNull MaterialButton btnWeeklySubsCheck, @NonNull CompoundButton btnYearlySubsCheck, @NonNull MaterialCardView cardFreeTrialSwitch, @NonNull MaterialCardView cardWeeklySubs, @NonNull MaterialCardView cardYearlySubs, @NonNull View movementMethod, @NonNull SwitchMaterial switchFreeTrial, @NonNull TextView tvFreeTrialSwitch, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTermsOfUse, @NonNull TextView tvWeeklySubsPrice, @NonNull TextView tvWeeklySubsTitle, @NonNull TextView tvYearlySubsPrice, @NonNull TextView tvYearlySubsSubtitle, @NonNull TextView tvYearlySubsTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnWeeklySubsCheck = btnWeeklySubsCheck;
    this.btnYearlySubsCheck = btnYearlySubsCheck;
    this.cardFreeTrialSwitch = cardFreeTrialSwitch;
    this.cardWeeklySubs = cardWeeklySubs;
    this.cardYearlySubs = cardYearlySubs;
    this.movementMethod = movementMethod;
    this.switchFreeTrial = switchFreeTrial;
    this.tvFreeTrialSwitch = tvFreeTrialSwitch;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvWeeklySubsPrice = tvWeeklySubsPrice;
    this.tvWeeklySubsTitle = tvWeeklySubsTitle;
    this.tvYearlySubsPrice = tvYearlySubsPrice;
    this.tvYearlySubsSubtitle = tvYearlySubsSubtitle;
    this.tvYearlySubsTitle = tvYearlySubsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectiveSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its layout_ attributes until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectiveSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the call returns the layout's own
    // root for bind; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_subs_block_selective, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated view_subs_block_selective view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static SelectiveSubsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error below. Each step sets id
    // before it searches, so after a break id names the first view that was not found.
    missingId: {
      id = R.id.btnContinue;
      // The found view is cast to the declared type; a view of another class under this id fails
      // with ClassCastException, not with the missing-view error.
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnWeeklySubsCheck;
      MaterialButton btnWeeklySubsCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnWeeklySubsCheck == null) {
        break missingId;
      }

      id = R.id.btnYearlySubsCheck;
      CompoundButton btnYearlySubsCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnYearlySubsCheck == null) {
        break missingId;
      }

      id = R.id.cardFreeTrialSwitch;
      MaterialCardView cardFreeTrialSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardFreeTrialSwitch == null) {
        break missingId;
      }

      id = R.id.cardWeeklySubs;
      MaterialCardView cardWeeklySubs = ViewBindings.findChildViewById(rootView, id);
      if (cardWeeklySubs == null) {
        break missingId;
      }

      id = R.id.cardYearlySubs;
      MaterialCardView cardYearlySubs = ViewBindings.findChildViewById(rootView, id);
      if (cardYearlySubs == null) {
        break missingId;
      }

      id = R.id.movementMethod;
      View movementMethod = ViewBindings.findChildViewById(rootView, id);
      if (movementMethod == null) {
        break missingId;
      }

      id = R.id.switchFreeTrial;
      SwitchMaterial switchFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (switchFreeTrial == null) {
        break missingId;
      }

      id = R.id.tvFreeTrialSwitch;
      TextView tvFreeTrialSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrialSwitch == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUse;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tvWeeklySubsPrice;
      TextView tvWeeklySubsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklySubsPrice == null) {
        break missingId;
      }

      id = R.id.tvWeeklySubsTitle;
      TextView tvWeeklySubsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklySubsTitle == null) {
        break missingId;
      }

      id = R.id.tvYearlySubsPrice;
      TextView tvYearlySubsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlySubsPrice == null) {
        break missingId;
      }

      id = R.id.tvYearlySubsSubtitle;
      TextView tvYearlySubsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlySubsSubtitle == null) {
        break missingId;
      }

      // The binding is built only after this sixteenth lookup succeeds; any earlier miss skips the
      // constructor.
      id = R.id.tvYearlySubsTitle;
      TextView tvYearlySubsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlySubsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new SelectiveSubsBinding((ConstraintLayout) rootView, btnContinue, btnWeeklySubsCheck, btnYearlySubsCheck, cardFreeTrialSwitch, cardWeeklySubs, cardYearlySubs, movementMethod, switchFreeTrial, tvFreeTrialSwitch, tvPrivacyPolicy, tvTermsOfUse, tvWeeklySubsPrice, tvWeeklySubsTitle, tvYearlySubsPrice, tvYearlySubsSubtitle, tvYearlySubsTitle);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
