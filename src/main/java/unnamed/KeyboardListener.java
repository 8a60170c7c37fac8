/*
 * onTextChange of this keyboard text listener only null-checks the text. logError appends the
 * throwable's message to the builder and logs the result at error level, with msg as the tag.
 */
package unnamed;

import com.belrelix.second.phone.core.ui.view.BottomSheetKeyboardView;

public final class KeyboardListener implements BottomSheetKeyboardView.TextChangeListener {
    public static void logError(Throwable throwable, StringBuilder error, String msg) {
        // A null message is appended as the four letters null.
        error.append(throwable.getMessage());
        android.util.Log.e(msg, error.toString());
    }

    @Override
    public void onTextChange(long defaultValue, String text) {
        int defSize = BottomSheetKeyboardView.DEFAULT_VALUE;
        text.getClass();
    }
}
