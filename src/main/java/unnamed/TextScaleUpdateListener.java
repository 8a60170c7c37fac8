/*
 * Applies each animation frame's float value to a text view as both its X and Y scale, so the text
 * keeps its proportions while it grows or shrinks.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public TextScaleUpdateListener(TextView textView2) {
        this.textView = textView2;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        // The animator must produce Float values, as one made by ValueAnimator.ofFloat does.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        TextView textView2 = this.textView;
        textView2.setScaleX(floatValue);
        textView2.setScaleY(floatValue);
    }
}
