/*
 * Holds typed references to the root ConstraintLayout and seven of its children from the
 * page_subs_description layout. inflate creates the view, attaching it afterwards if asked, and
 * hands it to bind. bind finds every child by id and only then builds the object through the
 * constructor. A missing child makes bind throw rather than return a partly filled binding.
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
import com.belrelix.second.phone.core.ui.view.SizeAwareTextView;

/**
 * View binding for the page_subs_description layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class PageSubsDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final SizeAwareTextView tvDescriptionFirst;

  @NonNull
  public final SizeAwareTextView tvDescriptionSecond;

  @NonNull
  public final SizeAwareTextView tvDescriptionThird;

  @NonNull
  public final SizeAwareTextView tvDescriptionFourth;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given, without checks; bind is the path that finds them under the root
   * before calling this.
   */
  public PageSubsDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDescription, @NonNull SizeAwareTextView tvDescriptionFirst, @NonNull SizeAwareTextView tvDescriptionSecond, @NonNull SizeAwareTextView tvDescriptionThird, @NonNull SizeAwareTextView tvDescriptionFourth, @NonNull TextView tvNickname, @NonNull TextView tvTitle) {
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
  public static PageSubsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSubsDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent only supplies
    // layout params, and adding happens on the next line, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.page_subs_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated page_subs_description view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static PageSubsDescriptionBinding bind(@NonNull View rootView) {
    // id holds the id being looked up at each step, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.tvDescription;
      // findChildViewById searches below the root view, so a view with this id nested anywhere
      // under it counts.
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionFirst;
      SizeAwareTextView tvDescriptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionFirst == null) {
        break missingId;
      }

      id = R.id.tvDescriptionSecond;
      SizeAwareTextView tvDescriptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionSecond == null) {
        break missingId;
      }

      id = R.id.tvDescriptionThird;
      SizeAwareTextView tvDescriptionThird = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionThird == null) {
        break missingId;
      }

      id = R.id.tvDescriptionFourth;
      SizeAwareTextView tvDescriptionFourth = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes that the layout's root is a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new PageSubsDescriptionBinding((ConstraintLayout) rootView, tvDescription, tvDescriptionFirst, tvDescriptionSecond, tvDescriptionThird, tvDescriptionFourth, tvNickname, tvTitle);
    }
    // getResourceName gives the full resource name, in the form package:id/entry, so a missing
    // tvNickname is reported under its full id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
