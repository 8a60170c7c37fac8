/*
 * Helpers for reading attributes during resource inflation. They resolve a theme attribute with a
 * fallback, read a color attribute from XML as a ComplexColorCompat, test whether an
 * android-namespace attribute is present, and obtain attributes with or without a theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class ThemeAttributeUtils {

    /**
     * Returns the attribute id itself, not its resolved value, when the theme resolves it to a
     * resource; otherwise it returns the default id. A raw value such as a literal color leaves
     * resourceId at 0, so it falls back.
     */
    public static int resolveAttributeOrDefault(Context context, int attributeResId, int defaultAttributeResId) {
        TypedValue out = new TypedValue();
        context.getTheme().resolveAttribute(attributeResId, out, true);
        if (out.resourceId != 0) return attributeResId;
        return defaultAttributeResId;
    }

    public static ComplexColorCompat createComplexColor(TypedArray a, XmlPullParser parser, Resources.Theme theme, String name, int index) {
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null) {
            TypedValue value = new TypedValue();
            a.getValue(index, value);
            int type = value.type;
            // Types 28 to 31 are TypedValue's integer color forms (TYPE_FIRST_COLOR_INT to
            // TYPE_LAST_COLOR_INT), so the color is stored directly.
            if (type >= 28 && type <= 31) {
                return new ComplexColorCompat(null, null, value.data);
            }
            Resources resources = a.getResources();
            // Any other type is taken as a reference to a color resource and inflated with the
            // theme.
            final int resId = a.getResourceId(index, 0);
            ComplexColorCompat complexColor;
            try {
                complexColor = ComplexColorCompat.inflate(resId, theme, resources);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                complexColor = null;
            }
            if (complexColor != null) return complexColor;
        }
        // A missing attribute and a failed inflation both give a complex color holding 0.
        return new ComplexColorCompat(null, null, 0);
    }

    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }

    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet set, int[] attrs) {
        // Without a theme, theme attribute references in the set are not resolved.
        if (theme == null) return resources.obtainAttributes(set, attrs);
        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }
}
