/*
 * Wraps one inflated fragment_call_record_summary layout: inflate builds the tree and bind finds
 * five child views, a summary text view, a RecyclerView list and three LinearLayout containers,
 * and stores them with the ConstraintLayout root. Callers work through these fields; bind throws,
 * naming the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

/**
 * View binding for the fragment_call_record_summary layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentCallRecordSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aiNotesContainer;

  /**
   * Bound next to aiNotesContainer as a separate view; bind sets no visibility, so both come back
   * as the layout defines them and the caller chooses which to show.
   */
  @NonNull
  public final LinearLayout aiNotesEmptyContainer;

  /**
   * This class gives the list neither an adapter nor a layout manager; only the view itself is
   * stored.
   */
  @NonNull
  public final RecyclerView aiNotesList;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final TextView summary;

  public FragmentCallRecordSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout aiNotesContainer, @NonNull LinearLayout aiNotesEmptyContainer, @NonNull RecyclerView aiNotesList, @NonNull LinearLayout scrollContainer, @NonNull TextView summary) {
    this.rootView = rootView;
    this.aiNotesContainer = aiNotesContainer;
    this.aiNotesEmptyContainer = aiNotesEmptyContainer;
    this.aiNotesList = aiNotesList;
    this.scrollContainer = scrollContainer;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallRecordSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallRecordSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the inflater returns the inflated root rather than the parent, so
    // bind gets the tree it expects; the parent receives the view at most once, below.
    View root = inflater.inflate(R.layout.fragment_call_record_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_call_record_summary view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentCallRecordSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that after a break it still names the view that returned
    // null; aiNotesContainer is checked first and summary last.
    missingId: {
      id = R.id.aiNotesContainer;
      LinearLayout aiNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiNotesContainer == null) {
        break missingId;
      }

      id = R.id.aiNotesEmptyContainer;
      LinearLayout aiNotesEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiNotesEmptyContainer == null) {
        break missingId;
      }

      id = R.id.aiNotesList;
      RecyclerView aiNotesList = ViewBindings.findChildViewById(rootView, id);
      if (aiNotesList == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentCallRecordSummaryBinding((ConstraintLayout) rootView, aiNotesContainer, aiNotesEmptyContainer, aiNotesList, scrollContainer, summary);
    }
    // getResourceName gives a package:id/name string, so the message shows which view is missing
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
