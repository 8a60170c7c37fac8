/*
 * A rating bar whose measured width can follow a star bitmap that BitmapRatingHelper loads from
 * the view's attributes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.second.phone.R;

public final class BitmapRatingBar extends RatingBar {
    public final BitmapRatingHelper helper;

    public BitmapRatingBar(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.ratingBarStyle);
        TintInstaller.install(getContext(), this);
        // The helper is built after tinting is installed, and it reads the attributes with the
        // same default style attribute that was passed to super.
        this.helper = new BitmapRatingHelper(this);
        this.helper.loadAttributes(attributeSet, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        Bitmap bitmap = this.helper.bitmap;
        if (bitmap != null) {
            // The requested width is one bitmap width per star, so a 24 px bitmap and 5 stars ask
            // for 120 px, which resolveSizeAndState caps to any AT_MOST limit; the height stays as
            // super measured it.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }
}
