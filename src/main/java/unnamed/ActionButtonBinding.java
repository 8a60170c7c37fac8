/*
 * Binds a layout whose root is a LinearLayout to typed fields. bind casts the given view to the
 * root, looks up the image button and then the text child by id, and returns a binding that holds
 * them. If either child is absent, it resolves the missing id's resource name, logs it and throws
 * NullPointerException. getRoot returns the same root view that bind received.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

public final class ActionButtonBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageButton actionButton;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final LinearLayout rootView;

    public ActionButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionLayout, @NonNull AppCompatImageButton actionButton, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.actionButton = actionButton;
        this.actionText = actionText;
    }

    @NonNull
    public static ActionButtonBinding bind(@NonNull View view) {
        // The cast throws ClassCastException unless the view passed in is a LinearLayout.
        LinearLayout rootView = (LinearLayout) view;
        // id records which lookup is in progress, so the error path can name the child that was
        // not found.
        int id = R.id.btnAction;
        AppCompatImageButton button = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.btnAction);
        if (button != null) {
            id = R.id.tvAction;
            TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.tvAction);
            // The root is passed twice because the root layout serves as both rootView and
            // actionLayout.
            if (text != null) return new ActionButtonBinding(rootView, rootView, button, text);
        }

        // Logs the missing view and throws.
        String missingId = view.getResources().getResourceName(id);
        // Reached only when one of the two lookups returned null; id then holds that child's id.
        ErrorLogger.log("Missing required view with ID: ".concat(missingId));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
