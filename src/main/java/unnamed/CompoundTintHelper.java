/*
 * Holds an optional tint list and tint mode for a checked text view's check mark and applies them.
 * When either is set, it mutates the drawable, tints it, syncs its state with the view and sets it
 * back.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class CompoundTintHelper
{

    public boolean applied;
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    @NonNull
    public final TintableCheckedTextView view;

    public CompoundTintHelper(@NonNull TintableCheckedTextView tintablecheckedtextview)
    {
        view = tintablecheckedtextview;
    }

    public final void applySupportTint()
    {
        TintableCheckedTextView checkedview = view;
        Drawable drawable = checkedview.getCheckMarkDrawable();
        if (drawable != null && (hasTintList || hasTintMode))
        {
            // mutate() gives this drawable its own state, so tinting does not change other users
            // of the same drawable.
            Drawable obj = drawable.mutate();
            if (hasTintList)
            {
                obj.setTintList(tintList);
            }
            if (hasTintMode)
            {
                obj.setTintMode(tintMode);
            }
            if (obj.isStateful())
            {
                obj.setState(checkedview.getDrawableState());
            }
            checkedview.setCheckMarkDrawable(obj);
        }
    }
}
