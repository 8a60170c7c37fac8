/*
 * Contract for a window-backed popup that can be shown, dismissed and queried.
 */
package unnamed;

import android.view.Window;

public interface Popup {
    boolean isShowing();
    void dismiss();
    void show();

    Window getWindow();
}
