/*
 * Holds the settings_fragment root and its three required child views. inflate always inflates
 * without attaching, adds the root to parent itself when asked, then hands it to bind, which finds
 * each child by id. The labeled block breaks out at the first child not found, and the id variable
 * then names it in the exception.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.title.TitleBarView;

/**
 * View binding for the settings_fragment layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView debugAppVersion;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final TitleBarView vTitleBar;

  public SettingsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView debugAppVersion, @NonNull RecyclerView rvSettings, @NonNull TitleBarView vTitleBar) {
    this.rootView = rootView;
    this.debugAppVersion = debugAppVersion;
    this.rvSettings = rvSettings;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent, which bind then casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated settings_fragment view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the missing view's id; the lookup
    // order decides which one is named when several are missing.
    missingId: {
      id = R.id.debugAppVersion;
      TextView debugAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (debugAppVersion == null) {
        break missingId;
      }

      id = R.id.rvSettings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new SettingsFragmentBinding((ConstraintLayout) rootView, debugAppVersion, rvSettings, vTitleBar);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
