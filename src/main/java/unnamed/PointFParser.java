/*
 * Reads a point from the next JSON value, scaling both coordinates.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public final class PointFParser implements ValueReader {
    public static final PointFParser INSTANCE = new PointFParser();

    @Override
    public final Object readValue(JsonTokenReader reader, float scale) throws IOException {
        JsonTokenReader.Token token = reader.peek();
        if (token == JsonTokenReader.Token.BEGIN_ARRAY) {
            return LottieValueParser.parsePoint(reader, scale);
        }
        if (token == JsonTokenReader.Token.BEGIN_OBJECT) {
            return LottieValueParser.parsePoint(reader, scale);
        }
        // Any token other than an array, object or number is logged and yields null instead of a
        // point.
        if (token != JsonTokenReader.Token.NUMBER) {
            DebugLog.logWithValue(token, "Cannot convert json to point. Next token is ");
            return null;
        }
        // Bare numbers are read as x then y, each times scale, so 10 and 20 at scale 2 give (20,
        // 40); any later values in the same container are then skipped.
        PointF point = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        return point;
    }
}
