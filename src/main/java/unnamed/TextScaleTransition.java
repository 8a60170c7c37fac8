/*
 * Animates a text view's scale between two scene states. The start and end captures both record
 * the view's horizontal scale under the same key. createAnimator then builds a float animator
 * between the two values, and TextScaleUpdateListener applies it to both axes of the end view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public final class TextScaleTransition extends ViewTransition {
    @Override
    public final void captureStartValues(@NonNull CapturedValues capturedValues) {
        View view = capturedValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            capturedValues.values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
        }
    }

    @Override
    public final Animator createAnimator(@NonNull ViewGroup viewGroup, @Nullable CapturedValues startValues, @Nullable CapturedValues endValues) {
        // No animator is made unless both captures exist and both views are text views.
        if (startValues == null || endValues == null) {
            return null;
        }
        View view = startValues.view;
        if (!(view instanceof TextView)) {
            return null;
        }
        View view2 = endValues.view;
        if (!(view2 instanceof TextView)) {
            return null;
        }
        TextView textView2 = (TextView) view2;
        HashMap hashMap = startValues.values;
        HashMap hashMap2 = endValues.values;
        // A missing entry counts as scale 1.0, the unscaled size.
        float floatValue = hashMap.get("android:textscale:scale") != null ? ((Float) hashMap.get("android:textscale:scale")).floatValue() : 1.0f;
        float floatValue2 = hashMap2.get("android:textscale:scale") != null ? ((Float) hashMap2.get("android:textscale:scale")).floatValue() : 1.0f;
        // Equal scales need no animation, so null is returned.
        if (floatValue == floatValue2) {
            return null;
        }
        // For example, a start of 1.0 and an end of 1.5 animate the end view from 1.0 to 1.5 on X
        // and Y together.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(floatValue, floatValue2);
        ofFloat.addUpdateListener(new TextScaleUpdateListener(textView2));
        return ofFloat;
    }

    @Override
    public final void captureEndValues(@NonNull CapturedValues capturedValues) {
        View view = capturedValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            capturedValues.values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
        }
    }
}
