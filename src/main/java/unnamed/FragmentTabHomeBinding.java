/*
 * Holds typed references to every child view that fragment_tab_home needs: twenty-three plain
 * views plus eight included sections wrapped in their own binding types. inflate creates the tree
 * from the layout and hands it to bind. bind looks up all thirty-one children in field order and
 * throws a NullPointerException naming the first absent id. For each included section, bind first
 * finds the section's root view, then delegates to that section's own bind, so construction also
 * depends on what those bind methods require. The finished object holds only final fields, and
 * getRoot returns the ConstraintLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the fragment_tab_home layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentTabHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * One of three ActionButtonBinding fields; each wraps a separate included section found under
   * its own id, so the three share a structure but not their views.
   */
  @NonNull
  public final ActionButtonBinding appNumberActionGroup;

  @NonNull
  public final ActionButtonBinding balanceActionGroup;

  /**
   * Wrapped by BalanceBinding and bound from R.id.balanceGroup, a section distinct from
   * balanceActionGroup.
   */
  @NonNull
  public final BalanceBinding balanceGroup;

  @NonNull
  public final MaterialButton btnCallRecorder;

  @NonNull
  public final MaterialButton btnDoNotDisturb;

  @NonNull
  public final MaterialButton btnGetNewNumber;

  @NonNull
  public final MaterialButton btnVoicemail;

  @NonNull
  public final TextView getFreeNumber;

  @NonNull
  public final ImageView ivNewCall;

  @NonNull
  public final ImageView ivNewMessage;

  @NonNull
  public final ImageView ivProLabel;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final RecyclerView rvNumbers;

  @NonNull
  public final ActionButtonBinding tariffActionGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView tabView;

  /**
   * bannerContainer, freeNumberBanner, defaultBanner and the three banner text fields are each
   * resolved from rootView, not from bannerContainer, so bind does not check that they sit inside
   * it.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView freeNumberBanner;

  @NonNull
  public final LinearLayout defaultBanner;

  @NonNull
  public final TextView bannerTitleText;

  @NonNull
  public final TextView bannerMessageText;

  @NonNull
  public final TextView bannerButtonText;

  /**
   * container and promoContainer are separate FrameLayouts with their own ids; the included
   * sections below are looked up from rootView rather than from either one.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout bonusContainer;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final Button bonusButton;

  @NonNull
  public final FrameLayout promoContainer;

  /**
   * The last four fields are included sections; each of these binding types also appears in
   * FragmentRecentCallsBinding, under other field and id names.
   */
  @NonNull
  public final InAppBannerBinding inAppBinding;

  @NonNull
  public final OfferCardImageBinding offerCardBinding2;

  @NonNull
  public final OfferCardBinding offerBinding;

  @NonNull
  public final ThirdNumberBannerBinding thirdNumberBinding;

  /**
   * Takes all thirty-two references in field order and stores them without checks. bind is the
   * path that guarantees each argument was found, and its call passes them in the same order.
   * Adding a view therefore means changing the field list, this signature and that call together.
   */
  public FragmentTabHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ActionButtonBinding appNumberActionGroup, @NonNull ActionButtonBinding balanceActionGroup, @NonNull BalanceBinding balanceGroup, @NonNull MaterialButton btnCallRecorder, @NonNull MaterialButton btnDoNotDisturb, @NonNull MaterialButton btnGetNewNumber, @NonNull MaterialButton btnVoicemail, @NonNull TextView getFreeNumber, @NonNull ImageView ivNewCall, @NonNull ImageView ivNewMessage, @NonNull ImageView ivProLabel, @NonNull ImageView ivSettings, @NonNull RecyclerView rvNumbers, @NonNull ActionButtonBinding tariffActionGroup, @NonNull ProgressBar progressBar, @NonNull ImageView tabView, @NonNull FrameLayout bannerContainer, @NonNull TextView freeNumberBanner, @NonNull LinearLayout defaultBanner, @NonNull TextView bannerTitleText, @NonNull TextView bannerMessageText, @NonNull TextView bannerButtonText, @NonNull FrameLayout container, @NonNull LinearLayout bonusContainer, @NonNull TextView bonusText, @NonNull Button bonusButton, @NonNull FrameLayout promoContainer, @NonNull InAppBannerBinding inAppBinding, @NonNull OfferCardImageBinding offerCardBinding2, @NonNull OfferCardBinding offerBinding, @NonNull ThirdNumberBannerBinding thirdNumberBinding) {
    this.rootView = rootView;
    this.appNumberActionGroup = appNumberActionGroup;
    this.balanceActionGroup = balanceActionGroup;
    this.balanceGroup = balanceGroup;
    this.btnCallRecorder = btnCallRecorder;
    this.btnDoNotDisturb = btnDoNotDisturb;
    this.btnGetNewNumber = btnGetNewNumber;
    this.btnVoicemail = btnVoicemail;
    this.getFreeNumber = getFreeNumber;
    this.ivNewCall = ivNewCall;
    this.ivNewMessage = ivNewMessage;
    this.ivProLabel = ivProLabel;
    this.ivSettings = ivSettings;
    this.rvNumbers = rvNumbers;
    this.tariffActionGroup = tariffActionGroup;
    this.progressBar = progressBar;
    this.tabView = tabView;
    this.bannerContainer = bannerContainer;
    this.freeNumberBanner = freeNumberBanner;
    this.defaultBanner = defaultBanner;
    this.bannerTitleText = bannerTitleText;
    this.bannerMessageText = bannerMessageText;
    this.bannerButtonText = bannerButtonText;
    this.container = container;
    this.bonusContainer = bonusContainer;
    this.bonusText = bonusText;
    this.bonusButton = bonusButton;
    this.promoContainer = promoContainer;
    this.inAppBinding = inAppBinding;
    this.offerCardBinding2 = offerCardBinding2;
    this.offerBinding = offerBinding;
    this.thirdNumberBinding = thirdNumberBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so parent only provides layout params; when attachToParent
    // is true the explicit addView attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_tab_home view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentTabHomeBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a failed lookup the labeled block exits with
    // id still naming the absent view, and the message after the block reports it. Because lookups
    // follow field order, only the earliest missing id is reported when several are absent.
    int id;
    missingId: {
      id = R.id.appNumberActionGroup;
      // Included sections are found as a plain View, checked for null and only then passed to
      // their binding's bind. This null check is what routes a missing section root into this
      // layout's error message.
      View appNumberActionGroupView = ViewBindings.findChildViewById(rootView, id);
      if (appNumberActionGroupView == null) {
        break missingId;
      }
      ActionButtonBinding appNumberActionGroup = ActionButtonBinding.bind(appNumberActionGroupView);

      id = R.id.balanceActionGroup;
      View balanceActionGroupView = ViewBindings.findChildViewById(rootView, id);
      if (balanceActionGroupView == null) {
        break missingId;
      }
      ActionButtonBinding balanceActionGroup = ActionButtonBinding.bind(balanceActionGroupView);

      id = R.id.balanceGroup;
      View balanceGroupView = ViewBindings.findChildViewById(rootView, id);
      if (balanceGroupView == null) {
        break missingId;
      }
      // BalanceBinding.bind receives the view found at R.id.balanceGroup; anything it throws
      // propagates straight out of this method rather than through the missingId path.
      BalanceBinding balanceGroup = BalanceBinding.bind(balanceGroupView);

      id = R.id.btnCallRecorder;
      MaterialButton btnCallRecorder = ViewBindings.findChildViewById(rootView, id);
      if (btnCallRecorder == null) {
        break missingId;
      }

      id = R.id.btnDoNotDisturb;
      MaterialButton btnDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (btnDoNotDisturb == null) {
        break missingId;
      }

      id = R.id.btnGetNewNumber;
      MaterialButton btnGetNewNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnGetNewNumber == null) {
        break missingId;
      }

      id = R.id.btnVoicemail;
      MaterialButton btnVoicemail = ViewBindings.findChildViewById(rootView, id);
      if (btnVoicemail == null) {
        break missingId;
      }

      id = R.id.getFreeNumber;
      TextView getFreeNumber = ViewBindings.findChildViewById(rootView, id);
      if (getFreeNumber == null) {
        break missingId;
      }

      id = R.id.ivNewCall;
      ImageView ivNewCall = ViewBindings.findChildViewById(rootView, id);
      if (ivNewCall == null) {
        break missingId;
      }

      id = R.id.ivNewMessage;
      ImageView ivNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMessage == null) {
        break missingId;
      }

      id = R.id.ivProLabel;
      ImageView ivProLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivProLabel == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.rvNumbers;
      RecyclerView rvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvNumbers == null) {
        break missingId;
      }

      // tariffActionGroup is bound here, after rvNumbers, so if both rvNumbers and this section
      // are absent, the message names rvNumbers.
      id = R.id.tariffActionGroup;
      View tariffActionGroupView = ViewBindings.findChildViewById(rootView, id);
      if (tariffActionGroupView == null) {
        break missingId;
      }
      ActionButtonBinding tariffActionGroup = ActionButtonBinding.bind(tariffActionGroupView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabView;
      ImageView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      // Each banner view is checked in turn. For example, with bannerContainer present but
      // bannerTitleText absent, the lookups succeed up to defaultBanner and the exception names
      // bannerTitleText.
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.freeNumberBanner;
      TextView freeNumberBanner = ViewBindings.findChildViewById(rootView, id);
      if (freeNumberBanner == null) {
        break missingId;
      }

      id = R.id.defaultBanner;
      LinearLayout defaultBanner = ViewBindings.findChildViewById(rootView, id);
      if (defaultBanner == null) {
        break missingId;
      }

      id = R.id.bannerTitleText;
      TextView bannerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleText == null) {
        break missingId;
      }

      id = R.id.bannerMessageText;
      TextView bannerMessageText = ViewBindings.findChildViewById(rootView, id);
      if (bannerMessageText == null) {
        break missingId;
      }

      id = R.id.bannerButtonText;
      TextView bannerButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bannerButtonText == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.bonusContainer;
      LinearLayout bonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
        break missingId;
      }

      id = R.id.bonusText;
      TextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.bonusButton;
      // bonusButton is typed as a plain Button; findChildViewById returns it through a generic
      // cast, so a view of an unrelated type at this id throws ClassCastException on assignment.
      Button bonusButton = ViewBindings.findChildViewById(rootView, id);
      if (bonusButton == null) {
        break missingId;
      }

      id = R.id.promoContainer;
      FrameLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      // The final four lookups are included sections, each bound through its own class using the
      // same find, check and bind sequence as the action groups above.
      id = R.id.inAppBinding;
      View inAppBindingView = ViewBindings.findChildViewById(rootView, id);
      if (inAppBindingView == null) {
        break missingId;
      }
      InAppBannerBinding inAppBinding = InAppBannerBinding.bind(inAppBindingView);

      id = R.id.offerCardBinding2;
      View offerCardBinding2View = ViewBindings.findChildViewById(rootView, id);
      if (offerCardBinding2View == null) {
        break missingId;
      }
      OfferCardImageBinding offerCardBinding2 = OfferCardImageBinding.bind(offerCardBinding2View);

      id = R.id.offerBinding;
      View offerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (offerBindingView == null) {
        break missingId;
      }
      OfferCardBinding offerBinding = OfferCardBinding.bind(offerBindingView);

      id = R.id.thirdNumberBinding;
      View thirdNumberBindingView = ViewBindings.findChildViewById(rootView, id);
      if (thirdNumberBindingView == null) {
        break missingId;
      }
      ThirdNumberBannerBinding thirdNumberBinding = ThirdNumberBannerBinding.bind(thirdNumberBindingView);

      // Reaching this line means all thirty-one lookups succeeded; the cast requires the root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentTabHomeBinding((ConstraintLayout) rootView, appNumberActionGroup, balanceActionGroup, balanceGroup, btnCallRecorder, btnDoNotDisturb, btnGetNewNumber, btnVoicemail, getFreeNumber, ivNewCall, ivNewMessage, ivProLabel, ivSettings, rvNumbers, tariffActionGroup, progressBar, tabView, bannerContainer, freeNumberBanner, defaultBanner, bannerTitleText, bannerMessageText, bannerButtonText, container, bonusContainer, bonusText, bonusButton, promoContainer, inAppBinding, offerCardBinding2, offerBinding, thirdNumberBinding);
    }
    // getResourceName turns the failing id into its full resource name for the message; this call
    // itself throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
