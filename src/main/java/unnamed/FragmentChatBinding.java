/*
 * Wraps one inflated fragment_chat layout whose root is a LinearLayout: inflate builds the tree,
 * and bind finds seven views, the message list and input, a scroll-down button, an avatar, a back
 * button, a keyboard guideline and a navigation bar spacer, and stores them in final fields.
 * Lookups run in declaration order, and the first missing id ends binding with an exception that
 * names it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.SpaceNavigationBarView;
import com.belrelix.second.phone.feature.message.ui.view.MessageInputView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for the fragment_chat layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentChatBinding implements ViewBinding {
  /**
   * A LinearLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnScrollDown;

  /**
   * A Guideline is an invisible positioning helper from ConstraintLayout; it is bound like any
   * other view, although it draws nothing.
   */
  @NonNull
  public final Guideline guidelineKeyboard;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Despite its prefix this is an AppCompatImageButton, and bind casts the found view to that
   * class.
   */
  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final SpaceNavigationBarView navigationBarSpace;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final MessageInputView vMessageInput;

  /**
   * Stores the given views without any lookup or check; only bind verifies that each one exists.
   */
  public FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton btnScrollDown, @NonNull Guideline guidelineKeyboard, @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageButton ivBack, @NonNull SpaceNavigationBarView navigationBarSpace, @NonNull RecyclerView rvMessages, @NonNull MessageInputView vMessageInput) {
    this.rootView = rootView;
    this.btnScrollDown = btnScrollDown;
    this.guidelineKeyboard = guidelineKeyboard;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.navigationBarSpace = navigationBarSpace;
    this.rvMessages = rvMessages;
    this.vMessageInput = vMessageInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root rather than the parent, so
    // bind sees the LinearLayout root; it is added to the parent at most once, below.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_chat view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it holds the failing id; example: if
    // vMessageInput is absent, the six earlier lookups succeed, id is R.id.vMessageInput, and the
    // message ends in id/vMessageInput.
    missingId: {
      id = R.id.btnScrollDown;
      FloatingActionButton btnScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollDown == null) {
        break missingId;
      }

      id = R.id.guidelineKeyboard;
      Guideline guidelineKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (guidelineKeyboard == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.navigationBarSpace;
      SpaceNavigationBarView navigationBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarSpace == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.vMessageInput;
      // Assigning the result to a MessageInputView throws ClassCastException if the view with this
      // id is of another class.
      MessageInputView vMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (vMessageInput == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentChatBinding((LinearLayout) rootView, btnScrollDown, guidelineKeyboard, ivAvatar, ivBack, navigationBarSpace, rvMessages, vMessageInput);
    }
    // The numeric id is turned into its package:id/name form so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
