/*
 * Detach handler for a HideBottomViewOnScrollBehavior. When the view leaves the window, it
 * unregisters the behavior's touch-exploration listener from the behavior's AccessibilityManager
 * and clears the listener field. Attaching does nothing.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class HideOnDetachListener implements View.OnAttachStateChangeListener {
    public final HideBottomViewOnScrollBehavior behavior;

    public HideOnDetachListener(HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior) {
        this.behavior = hideBottomViewOnScrollBehavior;
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull View view) {
        HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = this.behavior;
        TouchExplorationStateListener touchExplorationStateListener = hideBottomViewOnScrollBehavior.h;
        // If the listener or the manager is null nothing happens. When only the manager is null, h
        // keeps its value.
        if (touchExplorationStateListener != null) {
            AccessibilityManager accessibilityManager = hideBottomViewOnScrollBehavior.g;
            if (accessibilityManager != null) {
                accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationStateListener);
                // Clearing h after removal keeps a second detach from removing the listener again.
                hideBottomViewOnScrollBehavior.h = null;
            }
        }
    }
}
