/*
 * Connects the page_subs_review layout to typed fields. inflate builds the view tree from the
 * layout, adds it to a parent if asked, and hands the root to bind. bind finds each of the seven
 * TextViews by id and returns them with the root in one immutable holder. If any id has no
 * matching view, bind throws with that id's resource name rather than returning a partial binding.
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

/**
 * View binding for the page_subs_review layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class PageSubsReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionFirst;

  @NonNull
  public final TextView tvDescriptionSecond;

  @NonNull
  public final TextView tvDescriptionThird;

  @NonNull
  public final TextView tvDescriptionFourth;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  public PageSubsReviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDescription, @NonNull TextView tvDescriptionFirst, @NonNull TextView tvDescriptionSecond, @NonNull TextView tvDescriptionThird, @NonNull TextView tvDescriptionFourth, @NonNull TextView tvNickname, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvDescriptionFirst = tvDescriptionFirst;
    this.tvDescriptionSecond = tvDescriptionSecond;
    this.tvDescriptionThird = tvDescriptionThird;
    this.tvDescriptionFourth = tvDescriptionFourth;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSubsReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form builds a detached tree: there is no parent, so the root's layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSubsReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachToParent false and then added by hand below, so
    // root is the inflated layout itself; inflating with true would return the parent instead. The
    // parent is still passed so that the root gets layout params generated by it.
    View root = inflater.inflate(R.layout.page_subs_review, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here, so
      // callers asking for attachment must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated page_subs_review view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static PageSubsReviewBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup fails and the labelled block is left,
    // the code after it names exactly that view.
    int id;
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionFirst;
      TextView tvDescriptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionFirst == null) {
        break missingId;
      }

      id = R.id.tvDescriptionSecond;
      TextView tvDescriptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionSecond == null) {
        break missingId;
      }

      id = R.id.tvDescriptionThird;
      TextView tvDescriptionThird = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionThird == null) {
        break missingId;
      }

      id = R.id.tvDescriptionFourth;
      TextView tvDescriptionFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionFourth == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another view type fails
      // here with ClassCastException.
      return new PageSubsReviewBinding((ConstraintLayout) rootView, tvDescription, tvDescriptionFirst, tvDescriptionSecond, tvDescriptionThird, tvDescriptionFourth, tvNickname, tvTitle);
    }
    // Reached only through a break. The id of the missing view, for example tvNickname's, is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
