/*
 * Builds a context for a view that carries the material theme overlay named in its attributes or
 * default style. Requested extra theme styles and the view's own theme attribute are then layered
 * on top. If no overlay is set, or the context already wraps that same overlay id, the original
 * context is returned unchanged, so nested views do not stack the same overlay twice.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.second.phone.R;

public final class ThemeOverlayUtils
{
    public static final int[] THEME_ATTRS;
    public static final int[] MATERIAL_OVERLAY_ATTRS;

    @NonNull
    public static Context obtainThemedContext(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        // Same as the full version, with no extra theme attributes.
        return createThemedContext(context, attrs, defStyleAttr, defStyleRes, new int[0]);
    }

    @NonNull
    public static Context createThemedContext(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes, @NonNull final int[] themeAttrs) {
        // Holds the overlay resource id read from materialThemeOverlay; the id is 0 when the
        // attribute is unset.
        final int[] overlayIds = new int[1];
        final TypedArray overlayArray = context.obtainStyledAttributes(attrs, ThemeOverlayUtils.MATERIAL_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        overlayIds[0] = overlayArray.getResourceId(0, 0);
        // The typed array must not be read after recycle, which is why the id is copied out first.
        overlayArray.recycle();
        final int overlayId = overlayIds[0];
        boolean alreadyThemed = false;
        if (context instanceof ThemedContextWrapper && ((ThemedContextWrapper)context).themeResId == overlayId) {
            alreadyThemed = true;
        }
        if (overlayId == 0 || alreadyThemed) {
            return context;
        }
        final ThemedContextWrapper themed = new ThemedContextWrapper(context, overlayId);
        final int length = themeAttrs.length;
        final int[] styleIds = new int[length];
        if (themeAttrs.length > 0) {
            final TypedArray attrArray = context.obtainStyledAttributes(attrs, themeAttrs, defStyleAttr, defStyleRes);
            for (int i = 0; i < themeAttrs.length; ++i) {
                styleIds[i] = attrArray.getResourceId(i, 0);
            }
            attrArray.recycle();
        }
        // Extra styles are applied in attribute order with force set to true, so a later style
        // overrides an earlier one; zero ids are skipped.
        for (int j = 0; j < length; ++j) {
            final int styleId = styleIds[j];
            if (styleId != 0) {
                themed.getTheme().applyStyle(styleId, true);
            }
        }
        // Reads the two THEME_ATTRS entries; the first nonzero id wins, e.g. 0 for the first and a
        // nonzero id for the second uses the second.
        final TypedArray themeArray = context.obtainStyledAttributes(attrs, ThemeOverlayUtils.THEME_ATTRS);
        final int resourceId = themeArray.getResourceId(0, 0);
        final int resourceId2 = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        int themeId;
        if ((themeId = resourceId) == 0) {
            themeId = resourceId2;
        }
        if (themeId != 0) {
            // Applied last with force set to true, so the view's own theme overrides both the
            // overlay and the extra styles.
            themed.getTheme().applyStyle(themeId, true);
        }
        return themed;
    }

    static {
        // Order matters: createThemedContext prefers index 0 over index 1.
        THEME_ATTRS = new int[] { 16842752, R.attr.theme };
        MATERIAL_OVERLAY_ATTRS = new int[] { R.attr.materialThemeOverlay };
    }
}
