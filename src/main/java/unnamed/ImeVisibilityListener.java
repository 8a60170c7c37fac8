package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records whether the IME insets are among the insets that can currently be controlled.
 */
public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener{

    public final AtomicBoolean imeVisible;

    public ImeVisibilityListener(AtomicBoolean imeVisible) {
        this.imeVisible = imeVisible;
    }


    /**
     * Callback called when the controllable insets changed.
     * @param controller the controller of the callback.
     * @param typeMask A bit mask of the inset types that can currently be controlled.
     */
    @Override
    public void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {

        boolean imeVisible = (typeMask & WindowInsets.Type.ime()) != 0;
        this.imeVisible.set(imeVisible);
    }
}
