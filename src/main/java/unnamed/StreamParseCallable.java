/*
 * Callable that parses its stored byte stream with StreamParser when called, passing null as the
 * second argument, so the parse can run on an executor.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;

public final class StreamParseCallable implements Callable {
    public final ByteArrayInputStream stream;

    public StreamParseCallable(ByteArrayInputStream byteArrayInputStream) {
        this.stream = byteArrayInputStream;
    }

    @Override
    public final Object call() {
        return StreamParser.parse(this.stream, null);
    }
}
