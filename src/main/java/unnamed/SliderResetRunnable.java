/*
 * Clears the slider's active thumb and redraws the slider, packaged as a Runnable that can be
 * posted.
 */
package unnamed;

import com.google.android.material.slider.Slider;

public final class SliderResetRunnable implements Runnable {
    public final Slider slider;

    public SliderResetRunnable(Slider slider) {
        this.slider = slider;
    }

    @Override
    public final void run() {
        Slider slider = this.slider;
        // -1 selects no thumb; invalidate makes the change visible.
        slider.setActiveThumbIndex(-1);
        slider.invalidate();
    }
}
