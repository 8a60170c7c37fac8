/*
 * Toggles the title bar's number selection popup on each click: a popup that is not showing is
 * shown, and one that is showing is dismissed.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.core.ui.view.title.TitleBarWithNumberSelectionView;

public final class PopupToggleClickListener implements View.OnClickListener {

    public final TitleBarWithNumberSelectionView titleBar;

    public PopupToggleClickListener(TitleBarWithNumberSelectionView titleBarWithNumberSelectionView) {
        this.titleBar = titleBarWithNumberSelectionView;
    }

    @Override
    public final void onClick(View view) {
        int zero = TitleBarWithNumberSelectionView.ZERO;
        TitleBarWithNumberSelectionView titleBarWithNumberSelectionView = this.titleBar;
        NumberSelectionPopup popup = titleBarWithNumberSelectionView.popup;
        // A null popup counts as not showing, but the show branch then finds nothing to show, so a
        // click without a popup has no effect.
        if (popup == null || !popup.popupWindow.isShowing()) {
            NumberSelectionPopup popupToShow = titleBarWithNumberSelectionView.popup;
            if (popupToShow != null) {
                popupToShow.show();
            }
        } else {
            NumberSelectionPopup popupToDismiss = titleBarWithNumberSelectionView.popup;
            if (popupToDismiss != null) {
                popupToDismiss.dismiss();
            }
        }
    }
}
