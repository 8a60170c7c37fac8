/*
 * Holds typed references to the views of an inflated item_dynamic_subs004005 page: seven text
 * views plus the reviews block and the selectable subscriptions block. inflate() hands the new
 * root to bind(). bind() resolves all nine children in a fixed order and builds the instance, or
 * throws for the first one missing. After that, the object only stores references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.feature.subscription.ui.subs.ReviewsBlockView;
import com.belrelix.second.phone.feature.subscription.ui.subs.SelectiveSubsBlockView;

/**
 * View binding for the item_dynamic_subs004005 layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ItemDynamicSubs004005Binding implements ViewBinding {
  /**
   * bind() casts its argument to this type, so a root of another class throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFirstOffer;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSecondOffer;

  @NonNull
  public final TextView tvSpecialPrice;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final TextView tvThirdOffer;

  @NonNull
  public final ReviewsBlockView vReviewsBlock;

  /**
   * Declared as SelectiveSubsBlockView, so the view under this ID must be that class or bind()
   * throws ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final SelectiveSubsBlockView vSubsBlock;

  /**
   * Stores the views without checks; bind() is the path that confirms each one exists first.
   */
  public ItemDynamicSubs004005Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDiscount, @NonNull TextView tvFirstOffer, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSecondOffer, @NonNull TextView tvSpecialPrice, @NonNull TextView tvTermsOfUse, @NonNull TextView tvThirdOffer, @NonNull ReviewsBlockView vReviewsBlock, @NonNull SelectiveSubsBlockView vSubsBlock) {
    this.rootView = rootView;
    this.tvDiscount = tvDiscount;
    this.tvFirstOffer = tvFirstOffer;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSecondOffer = tvSecondOffer;
    this.tvSpecialPrice = tvSpecialPrice;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvThirdOffer = tvThirdOffer;
    this.vReviewsBlock = vReviewsBlock;
    this.vSubsBlock = vSubsBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicSubs004005Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicSubs004005Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the call returns this page's root and the parent only lends layout
    // params. The next lines attach it, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.item_dynamic_subs004005, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_dynamic_subs004005 view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ItemDynamicSubs004005Binding bind(@NonNull View rootView) {
    // Set before each lookup so it still holds the failing ID after a break.
    int id;
    // The success path returns inside this block, so only a break reaches the throw after it. If
    // tvDiscount and tvFirstOffer are found but tvPrivacyPolicy is not, id is R.id.tvPrivacyPolicy
    // and the last six lookups never run.
    missingId: {
      id = R.id.tvDiscount;
      // findChildViewById searches below rootView, not rootView itself, and gives null for an
      // absent ID.
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvFirstOffer;
      TextView tvFirstOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstOffer == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSecondOffer;
      TextView tvSecondOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondOffer == null) {
        break missingId;
      }

      id = R.id.tvSpecialPrice;
      TextView tvSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialPrice == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUse;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tvThirdOffer;
      TextView tvThirdOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdOffer == null) {
        break missingId;
      }

      id = R.id.vReviewsBlock;
      ReviewsBlockView vReviewsBlock = ViewBindings.findChildViewById(rootView, id);
      if (vReviewsBlock == null) {
        break missingId;
      }

      id = R.id.vSubsBlock;
      SelectiveSubsBlockView vSubsBlock = ViewBindings.findChildViewById(rootView, id);
      if (vSubsBlock == null) {
        break missingId;
      }

      return new ItemDynamicSubs004005Binding((ConstraintLayout) rootView, tvDiscount, tvFirstOffer, tvPrivacyPolicy, tvSecondOffer, tvSpecialPrice, tvTermsOfUse, tvThirdOffer, vReviewsBlock, vSubsBlock);
    }
    // Turns the ID into a resource name, such as one ending in id/tvPrivacyPolicy, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
