/*
 * Seeks the dialog's current playback to each integer it receives and returns Unit.
 */
package unnamed;

import com.belrelix.second.phone.feature.callrecorder.ui.dialog.PlayerBottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerDialogIntListener implements Function1<Integer, Unit> {
    public final PlayerBottomSheetDialog dialog;
    public PlayerDialogIntListener(PlayerBottomSheetDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final Unit invoke(Integer obj) {
        // Unboxing throws NullPointerException if the argument is null; the view model and
        // playback are looked up again on every call.
        int intValue = (Integer) obj;
        dialog.getViewModel().getPlayback().seekTo(intValue);
        return Unit.INSTANCE;
    }
}
