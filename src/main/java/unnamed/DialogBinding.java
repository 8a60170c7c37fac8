/*
 * Keeps the views of one layout together as a ViewBinding: a FrameLayout root, a confirm button,
 * three text views and a divider view. The constructor only stores what it is given, and getRoot
 * hands back the root frame.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogBinding implements ViewBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView titleText;

    /**
     * The arguments come in the order root, button, title, message, footer, divider, which differs
     * from the field declaration order.
     */
    public DialogBinding(@NonNull FrameLayout rootFrame, @NonNull Button confirmButton, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView footerText, @NonNull View divider) {
        this.rootFrame = rootFrame;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }
}
