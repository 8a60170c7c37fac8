/*
 * Reacts to touch-exploration changes by setting whether the hint view's container is important
 * for accessibility. This applies only when its hint text view exists and has input type 0.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AccessibilityHintView hintView;

    public TouchExplorationListener(AccessibilityHintView accessibilityHintView) {
        this.hintView = accessibilityHintView;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        AccessibilityHintView hintView = this.hintView;
        TextView textView = hintView.hintText;
        if (textView != null && textView.getInputType() == 0) {
            // Enabled touch exploration gives 2, IMPORTANT_FOR_ACCESSIBILITY_NO; disabled gives 1,
            // IMPORTANT_FOR_ACCESSIBILITY_YES.
            hintView.container.setImportantForAccessibility(z ? 2 : 1);
        }
    }
}
