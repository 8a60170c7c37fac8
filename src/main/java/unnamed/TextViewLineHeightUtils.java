/*
 * TextView helpers. applyFontAlignedLineHeight reaches a target line height by adding extra
 * spacing equal to its gap from the font's default line height. wrapActionModeCallback maps the
 * marker callback to null and passes other callbacks through. LineHeightApi calls the platform
 * setLineHeight with a unit scale.
 */
package unnamed;

import android.graphics.Paint;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public final class TextViewLineHeightUtils {

    public static void applyFontAlignedLineHeight(TextView view, int height) {
        DeviceFingerprintWriter.checkNonNegative(height);
        Paint textPaint = view.getPaint();
        // getFontMetricsInt(null) returns the recommended line spacing in pixels. For example, a
        // default of 20 with a height of 24 adds 4 pixels, while a height of 16 subtracts 4.
        int defaultHeight = textPaint.getFontMetricsInt(null);
        if (height != defaultHeight) {
            view.setLineSpacing(height - defaultHeight, 1f);
        }
    }

    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback) {
        // A MarkerActionModeCallback comes back as null, so that class stands in for no callback.
        return (callback instanceof MarkerActionModeCallback) ? null : callback;
    }

    public static final class LineHeightApi {

        public static void setLineHeight(TextView view, int height, float heightScale) {
            view.setLineHeight(height, heightScale);
        }
    }

    public static final class MarkerActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    }
}
