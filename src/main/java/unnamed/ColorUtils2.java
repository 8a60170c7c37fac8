/*
 * Static helpers over Android packed ARGB ints: turning CIE XYZ values into an opaque sRGB color,
 * interpolating two colors, replacing the alpha byte, and compositing a foreground color over a
 * background. compositeColors computes the combined alpha once and passes it to compositeComponent
 * for each of red, green and blue.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtils2 {
    public static final ThreadLocal<double[]> tempXyz = new ThreadLocal<>();

    /**
     * The division by 100 means inputs are scaled so that white has Y = 100. The result is always
     * fully opaque because Color.rgb sets alpha to 255.
     */
    public static int xyzToColor(double x, double y, double z) {
        double red;
        // XYZ to linear sRGB, then gamma-encoded and clamped to 0..255
        double r = ((z * (-0.4986d)) + ((y * (-1.5372d)) + (3.2406d * x))) / 100.0d;
        double g = ((z * 0.0415d) + ((y * 1.8758d) + ((-0.9689d) * x))) / 100.0d;
        double b = ((z * 1.057d) + (((-0.204d) * y) + (0.0557d * x))) / 100.0d;
        // Channels at or below 0.0031308 use the linear segment and larger ones use the 1/2.4
        // power curve. For example, x = y = z = 0 gives 0 on every channel, which is opaque black.
        if (r > 0.0031308d) {
            red = (Math.pow(r, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            red = 12.92d * r;
        }
        double green = g > 0.0031308d ? (Math.pow(g, 0.4166666666666667d) * 1.055d) - 0.055d : 12.92d * g;
        if (b > 0.0031308d) {
            b = (1.055d * Math.pow(b, 0.4166666666666667d)) - 0.055d;
        } else {
            b *= 12.92d;
        }
        int redValue = (int) Math.round(red * 255.0d);
        // Out-of-gamut inputs can give channels below 0 or above 1, and clamping maps them to 0 or
        // 255.
        int clampedRed = Math.min(redValue < 0 ? 0 : redValue, 255);
        int greenValue = (int) Math.round(green * 255.0d);
        int clampedGreen = Math.min(greenValue < 0 ? 0 : greenValue, 255);
        int blueValue = (int) Math.round(b * 255.0d);
        return Color.rgb(clampedRed, clampedGreen, Math.min(blueValue >= 0 ? blueValue : 0, 255));
    }

    /**
     * Ratio 0 returns color1 and ratio 1 returns color2. Each channel, alpha included, is
     * interpolated and truncated, so ratio 0.5 between red 255 and red 0 gives 127.
     */
    public static int blend(float ratio, int color1, int color2) {
        float inverseRatio = 1.0f - ratio;
        return Color.argb((int) ((Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio)), (int) ((Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio)), (int) ((Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio)), (int) ((Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio)));
    }

    public static int setAlphaComponent(int color, int alpha) {
        // An out-of-range alpha is logged and the result is 0, which is transparent black, not the
        // input color.
        if (alpha < 0 || alpha > 255) {
            Logger2.error("alpha must be between 0 and 255.");
            return 0;
        }
        // Keeps the low 24 RGB bits and puts alpha in the top byte, so 0xFF112233 with alpha 128
        // becomes 0x80112233.
        return (color & 0xffffff) | (alpha << 24);
    }

    public static int compositeColors(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // The result alpha is 255 minus the product of both transparencies divided by 255. A
        // foreground with alpha 128 over an opaque background gives 255, and two fully transparent
        // colors give 0.
        int alpha = 255 - (((255 - foregroundAlpha) * (255 - backgroundAlpha)) / 255);
        return Color.argb(alpha, compositeComponent(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha), compositeComponent(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha), compositeComponent(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    public static int compositeComponent(int foreground, int foregroundAlpha, int background, int backgroundAlpha, int alpha) {
        // When called from compositeColors, alpha is 0 only if both colors are fully transparent,
        // and returning 0 here avoids dividing by zero.
        if (alpha == 0) {
            return 0;
        }
        // The foreground is weighted by its alpha and the background by its alpha times the
        // foreground's transparency, then the sum is divided by the combined alpha. An opaque
        // foreground red of 200 gives 200*255*255/(255*255) = 200.
        return ((((foreground * 255) * foregroundAlpha) + ((background * backgroundAlpha) * (255 - foregroundAlpha))) / (alpha * 255)) << 0;
    }
}
