/*
 * Tints a View's background from three sources and re-applies the result whenever one of them
 * changes. backgroundTintInfo holds a tint list looked up for the background resource id.
 * internalTintInfo holds the tint set through the support setters. The View's own
 * getBackgroundTintList and getBackgroundTintMode give the third source. Every setter stores its
 * input and ends in applyBackgroundTint, which reads the current background and hands one chosen
 * TintSpec to DrawableTintManager.tintDrawable; loadFromAttributes seeds the sources from styled
 * attributes, and setBackgroundResource and resetBackgroundTint keep backgroundResId and the
 * resource tint in step with the background.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.WeakHashMap;

public final class BackgroundTintHelper {
    /**
     * -1 means no known resource id; resetBackgroundTint sets it back to -1.
     */
    public int backgroundResId = -1;
    /**
     * Only setInternalBackgroundTint creates this, and it sets it back to null when given a null
     * list. While it is non-null, the View's own tint also takes part in applyBackgroundTint.
     */
    public TintSpec backgroundTintInfo;
    /**
     * Fetched once in the constructor; each tint-list lookup through it holds its monitor.
     */
    public final DrawableTintManager drawableManager;
    /**
     * Created on the first support setter call and never cleared by this class, so once present it
     * outranks the resource tint.
     */
    public TintSpec internalTintInfo;
    @NonNull
    public final View view;
    /**
     * Scratch spec, created lazily and reused; applyBackgroundTint clears all four of its fields
     * before each use, so nothing carries over between calls.
     */
    public TintSpec tempTintInfo;

    public BackgroundTintHelper(@NonNull View view) {
        this.view = view;
        this.drawableManager = DrawableTintManager.get();
    }

    /**
     * With no background nothing happens. Otherwise the View's own list or mode wins, but only
     * when a resource tint exists; then comes the support tint, then the resource tint. Example:
     * with a resource tint and a support tint both set and the View reporting neither list nor
     * mode, the support tint is applied.
     */
    public final void applyBackgroundTint() {
        Drawable background = this.view.getBackground();
        if (background != null) {
            TintSpec tintInfo = this.backgroundTintInfo;
            if (tintInfo != null) {
                // Clearing the reused spec stops a list or mode found on an earlier call from
                // leaking into this one.
                if (this.tempTintInfo == null) {
                    this.tempTintInfo = new TintSpec();
                }
                TintSpec temp = this.tempTintInfo;
                temp.tintList = null;
                temp.hasTintList = false;
                temp.tintMode = null;
                temp.hasTintMode = false;
                View view = this.view;
                WeakHashMap weakHashMap = ViewSupport.viewMap;
                ColorStateList backgroundTintList = view.getBackgroundTintList();
                if (backgroundTintList != null) {
                    temp.hasTintList = true;
                    temp.tintList = backgroundTintList;
                }
                PorterDuff.Mode backgroundTintMode = view.getBackgroundTintMode();
                if (backgroundTintMode != null) {
                    temp.hasTintMode = true;
                    temp.tintMode = backgroundTintMode;
                }
                // The return skips both fallbacks below, so in this case the View's own values
                // fully replace the support tint.
                if (temp.hasTintList || temp.hasTintMode) {
                    DrawableTintManager.tintDrawable(background, temp, view.getDrawableState());
                    return;
                }
            }
            TintSpec internal = this.internalTintInfo;
            if (internal != null) {
                DrawableTintManager.tintDrawable(background, internal, this.view.getDrawableState());
            } else if (tintInfo != null) {
                DrawableTintManager.tintDrawable(background, tintInfo, this.view.getDrawableState());
            }
        }
    }

    public final ColorStateList getSupportBackgroundTintList() {
        TintSpec internal = this.internalTintInfo;
        // Only the support tint is reported; when a resource tint or the View's own tint is the
        // one applied, this still gives null.
        if (internal != null) {
            return internal.tintList;
        }
        return null;
    }

    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        TintSpec internal = this.internalTintInfo;
        if (internal != null) {
            return internal.tintMode;
        }
        return null;
    }

    public final void loadFromAttributes(@Nullable AttributeSet attributeSet, int defStyleAttr) {
        Context context = this.view.getContext();
        // Indexes 0, 1 and 2 below are positions in this attribute array, so its order must match
        // the reads.
        int[] attrs = StyleableAttrs.viewBackground;
        StyledAttributes styledAttributes = StyledAttributes.obtain(context, attributeSet, attrs, defStyleAttr);
        TypedArray typedArray = styledAttributes.wrapped;
        View view = this.view;
        Context context2 = view.getContext();
        TypedArray typedArray2 = styledAttributes.wrapped;
        WeakHashMap weakHashMap = ViewSupport.viewMap;
        ViewSupport.AttributeSaver.save(view, context2, attrs, attributeSet, typedArray2, defStyleAttr, 0);
        try {
            // Index 0 gives a resource id, which is remembered and used for a tint lookup in the
            // same way as in setBackgroundResource.
            if (typedArray.hasValue(0)) {
                this.backgroundResId = typedArray.getResourceId(0, -1);
                DrawableTintManager manager = this.drawableManager;
                Context context3 = this.view.getContext();
                int resId = this.backgroundResId;
                ColorStateList tintList;
                synchronized (manager) {
                    tintList = manager.resourceManager.getTintList(context3, resId);
                }
                // A null lookup leaves any earlier resource tint in place, whereas
                // setBackgroundResource clears it.
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }
            if (typedArray.hasValue(1)) {
                this.view.setBackgroundTintList(styledAttributes.getColorStateList(1));
            }
            if (typedArray.hasValue(2)) {
                // The mode read defaults to -1 and passes null as the fallback mode.
                this.view.setBackgroundTintMode(TintModes.parse(typedArray.getInt(2, -1), null));
            }
        } finally {
            // Placed in finally so the attributes are recycled even when a read or lookup throws.
            styledAttributes.recycle();
        }
    }

    public final void resetBackgroundTint() {
        // Clears the id and the resource tint but leaves the support tint. applyBackgroundTint
        // runs twice here, once inside setInternalBackgroundTint.
        this.backgroundResId = -1;
        setInternalBackgroundTint(null);
        applyBackgroundTint();
    }

    public final void setBackgroundResource(int resId) {
        this.backgroundResId = resId;
        DrawableTintManager manager = this.drawableManager;
        ColorStateList tintList;
        // Unlike loadFromAttributes, this checks for a null manager, and in that case it clears
        // the resource tint.
        if (manager != null) {
            Context context = this.view.getContext();
            synchronized (manager) {
                tintList = manager.resourceManager.getTintList(context, resId);
            }
        } else {
            tintList = null;
        }
        // A null lookup result clears the resource tint, so a new background without a tint of its
        // own drops the old one.
        setInternalBackgroundTint(tintList);
        applyBackgroundTint();
    }

    public final void setInternalBackgroundTint(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (this.backgroundTintInfo == null) {
                this.backgroundTintInfo = new TintSpec();
            }
            // An existing spec is reused, so only its list is replaced and its mode fields stay as
            // they were.
            TintSpec tintInfo = this.backgroundTintInfo;
            tintInfo.tintList = colorStateList;
            tintInfo.hasTintList = true;
        } else {
            this.backgroundTintInfo = null;
        }
        applyBackgroundTint();
    }

    public final void setSupportBackgroundTintList(ColorStateList colorStateList) {
        if (this.internalTintInfo == null) {
            this.internalTintInfo = new TintSpec();
        }
        TintSpec internal = this.internalTintInfo;
        internal.tintList = colorStateList;
        // A null argument is still marked as set and still creates internalTintInfo, which then
        // outranks the resource tint.
        internal.hasTintList = true;
        applyBackgroundTint();
    }

    public final void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        if (this.internalTintInfo == null) {
            this.internalTintInfo = new TintSpec();
        }
        TintSpec internal = this.internalTintInfo;
        internal.tintMode = mode;
        // As with the list, a null mode still counts as set.
        internal.hasTintMode = true;
        applyBackgroundTint();
    }
}
