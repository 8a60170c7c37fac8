/*
 * Syncs the hint view's icon checked state with whether its dropdown popup is showing, and stores
 * that same value in popupWasShowing.
 */
package unnamed;

public final class PopupStateUpdater implements Runnable {
    public final AccessibilityHintView owner;

    public PopupStateUpdater(AccessibilityHintView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AccessibilityHintView accessibilityHintView = this.owner;
        boolean popupShowing = accessibilityHintView.dropdownView.isPopupShowing();
        accessibilityHintView.setIconChecked(popupShowing);
        accessibilityHintView.popupWasShowing = popupShowing;
    }
}
