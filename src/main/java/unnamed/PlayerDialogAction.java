/*
 * A no-argument action bound to a player bottom sheet dialog; it asks the player controller of the
 * dialog's view model to seek by 10, then returns Unit.
 */
package unnamed;

import com.belrelix.second.phone.feature.callrecorder.ui.dialog.PlayerBottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerDialogAction implements Function0<Unit> {
    public final PlayerBottomSheetDialog dialog;

    public PlayerDialogAction(PlayerBottomSheetDialog playerBottomSheetDialog) {
        this.dialog = playerBottomSheetDialog;
    }

    @Override
    public final Unit invoke() {
        this.dialog.getViewModel().playerController.seekBy(10);
        return Unit.INSTANCE;
    }
}
