/*
 * Stateless shared reader that parses a point through LottieValueParser.parsePoint, passing the
 * scale factor along.
 */
package unnamed;

import java.io.IOException;

public final class DefaultReader implements ValueReader {

    public static final DefaultReader INSTANCE = new DefaultReader();

    @Override
    public final Object readValue(LottieJsonReader reader, float scale) throws IOException {
        return LottieValueParser.parsePoint(reader, scale);
    }
}
