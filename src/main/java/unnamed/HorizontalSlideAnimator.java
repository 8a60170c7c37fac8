/*
 * Horizontal variant of the slide animator. Slides move a view along X by the given offset, and
 * the start offset is zero. An item's width counts its measured width plus its right margin, so
 * 200 px with a 16 px margin gives 216.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;

public final class HorizontalSlideAnimator extends BaseSlideAnimator {
    @Override
    public final int getStartOffset() {
        return 0;
    }

    @Override
    public final ViewPropertyAnimator animateSlide(int i, @NonNull View view) {
        return view.animate().translationX(i);
    }

    @Override
    public final <V extends View> int getItemWidth(@NonNull V v, @NonNull ViewGroup.MarginLayoutParams marginLayoutParams) {
        return v.getMeasuredWidth() + marginLayoutParams.rightMargin;
    }
}
