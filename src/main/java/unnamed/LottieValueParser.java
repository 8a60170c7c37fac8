/*
 * Reads colors, points and floats from a streaming JSON reader, accepting several shapes for the
 * same value. parsePoints loops parsePoint over nested arrays, and the object form of parsePoint
 * uses parseFloat per coordinate, so a coordinate may be a bare number or an array. Points are
 * multiplied by the caller's scale; colors are not.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;

public final class LottieValueParser {

    public static final JsonTokenReader.Options XY_KEYS = JsonTokenReader.Options.of("x", "y");

    /**
     * Reads three 0–1 channels as red, green and blue and scales each to 0–255 by truncation, so
     * 0.5 gives 127; further entries are skipped and alpha is forced to 255.
     */
    public static int parseColor(JsonTokenReader reader) throws IOException {
        reader.beginArray();
        int r = (int) (reader.nextDouble() * 255D);
        int g = (int) (reader.nextDouble() * 255D);
        int b = (int) (reader.nextDouble() * 255D);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }

    public static PointF parsePoint(JsonTokenReader reader, float scale) throws IOException {
        // The token's ordinal picks the shape: 0 opens an array [x, y, ...], 2 opens an object
        // with x and y keys, 6 reads two bare numbers from an array the caller already opened, as
        // parsePoints does.
        switch (reader.peek().ordinal()) {
            case 0:
                reader.beginArray();
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                // Entries after x and y are skipped up to END_ARRAY so endArray then matches.
                while (reader.peek() != JsonTokenReader.Token.END_ARRAY) {
                    reader.skipValue();
                }
                reader.endArray();
                return new PointF(x * scale, y * scale);

            case 2:
                reader.beginObject();
                float x2 = 0f;
                float y2 = 0f;
                while (reader.hasNext()) {
                    int index = reader.selectName(XY_KEYS);
                    // selectName gives 0 for "x" and 1 for "y"; any other index means an unknown
                    // name, skipped with its value, and a missing key leaves that coordinate at 0.
                    if (index != 0) {
                        if (index != 1) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            y2 = parseFloat(reader);
                        }
                    } else {
                        x2 = parseFloat(reader);
                    }
                }
                reader.endObject();
                return new PointF(x2 * scale, y2 * scale);

            case 6:
                float px = (float) reader.nextDouble();
                float py = (float) reader.nextDouble();
                // Remaining numbers are skipped, but the array stays open for the caller to close.
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                return new PointF(px * scale, py * scale);

            default: {
                // Any other token is reported with this message prefix, and if report returns, the
                // result is null.
                ParseErrors.report(reader.peek(), "Unknown point starts with ");
                break;
            }
        }
        return null;
    }

    /**
     * Expects an array of arrays, so [[1,2],[3,4]] with scale 2 gives (2,4) and (6,8); the loop
     * stops at the first token that does not open an inner array.
     */
    public static ArrayList<PointF> parsePoints(JsonTokenReader reader, float scale) throws IOException {
        ArrayList<PointF> points = new ArrayList<>();

        reader.beginArray();
        while (reader.peek() == JsonTokenReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    public static float parseFloat(JsonTokenReader reader) throws IOException {
        JsonTokenReader.Token token = reader.peek();
        // A float may be a bare number or an array whose first number is used and the rest
        // skipped, so [0.5, 9] gives 0.5.
        switch (token.ordinal()) {
            case 0:
                reader.beginArray();
                float val = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return val;

            case 6:
                return (float) reader.nextDouble();

            default: {
                // Any other token is reported, and if report returns, 0 is used.
                TokenErrors.report(token, "Unknown value for token of type ");
                return 0;
            }
        }
    }
}
