/*
 * Callback whose apply passes its input, which must be a j5, to a3.u and returns the result.
 * throwParserException always throws a ParserException with the given message.
 */
package unnamed;

import com.mbridge.msdk.playercommon.exoplayer2.ParserException;

public final class ParserFactory implements RevenueCallback {
    public static void throwParserException(String message) throws ParserException {
        throw new ParserException(message);
    }

    @Override
    public Object apply(Object output) {
        return com.applovin.impl.a3.u((com.applovin.impl.j5) output);
    }
}
