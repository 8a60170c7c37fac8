/*
 * Holds button tint settings for a CompoundButton and reads its button drawable, tint list and
 * tint mode from XML attributes. loadAttributes writes what it reads straight onto the view.
 * applyTint copies the tint held in this helper's fields onto a mutated copy of the current button
 * drawable. The has flags decide which of the two tint values applyTint touches.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.WeakHashMap;

public final class CompoundButtonTintHelper {
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    /**
     * The has flags record that a tint value was set, so a null tint list or mode can still be
     * applied on purpose.
     */
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean pending;
    @NonNull
    public final CompoundButton view;

    public CompoundButtonTintHelper(@NonNull CompoundButton compoundButton) {
        this.view = compoundButton;
    }

    public final void applyTint() {
        CompoundButton compoundButton = this.view;
        Drawable buttonDrawable = compoundButton.getButtonDrawable();
        if (buttonDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            // mutate gives the drawable its own state, so tinting this button does not change
            // other views that share the same drawable.
            Drawable mutate = buttonDrawable.mutate();
            if (this.hasButtonTint) {
                mutate.setTintList(this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                mutate.setTintMode(this.buttonTintMode);
            }
            // A tinted stateful drawable is given the button's current drawable state, so it shows
            // the right state color at once rather than after the next state change.
            if (mutate.isStateful()) {
                mutate.setState(compoundButton.getDrawableState());
            }
            compoundButton.setButtonDrawable(mutate);
        }
    }

    public final void loadAttributes(@Nullable AttributeSet attributeSet, int i) {
        CompoundButton compoundButton = this.view;
        IconAttributes obtain = IconAttributes.obtain(compoundButton.getContext(), attributeSet, StyleableAttrs.COMPOUND_BUTTON, i);
        TypedArray typedArray = obtain.typedArray;
        WeakHashMap<View, ViewAnimatorHandle> viewAnimators = ViewCompatHelper.viewAnimators;
        // Attribute data is saved for the view before any values are read; the typed array must
        // stay open until the finally block recycles it.
        ViewCompatHelper.attrImpl.saveAttributeDataForStyleable(compoundButton, compoundButton.getContext(), StyleableAttrs.COMPOUND_BUTTON, attributeSet, obtain.typedArray, i, 0);
        try {
            drawableSet: {
                // The drawable at index 1 wins when it resolves. If its resource is missing, the
                // NotFoundException is swallowed and index 0 is tried instead. A resource id of 0
                // at either index sets nothing.
                if (typedArray.hasValue(1)) {
                    int resourceId = typedArray.getResourceId(1, 0);
                    if (resourceId != 0) {
                        try {
                            compoundButton.setButtonDrawable(ResourceCache.getDrawable(compoundButton.getContext(), resourceId));
                            break drawableSet;
                        } catch (Resources.NotFoundException e) {
                            // falls back to the attribute at index 0
                        }
                    }
                }
                if (typedArray.hasValue(0)) {
                    int resourceId2 = typedArray.getResourceId(0, 0);
                    if (resourceId2 != 0) {
                        compoundButton.setButtonDrawable(ResourceCache.getDrawable(compoundButton.getContext(), resourceId2));
                    }
                }
            }
            if (typedArray.hasValue(2)) {
                compoundButton.setButtonTintList(obtain.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                // The mode is read with -1 as its default and converted with null as the fallback
                // mode.
                compoundButton.setButtonTintMode(TintModeConverter.toMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Recycling in finally returns the typed array even when setting a drawable or a tint
            // throws.
            obtain.recycle();
        }
    }
}
