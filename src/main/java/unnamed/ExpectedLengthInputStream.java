/*
 * Counts the bytes handed out by a wrapped stream so that reaching end of stream before the
 * declared length raises an IOException instead of looking like a normal end. Each read path
 * funnels its result through recordRead, which either adds to the count or, on -1, checks whether
 * bytes are still owed.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * {@link FilterInputStream} that fails with an {@link IOException} if it fails to read all the
 * expected data.
 */
public final class ExpectedLengthInputStream extends FilterInputStream {
    public final long expectedLength;
    /**
     * Updated only by recordRead.
     */
    public int bytesRead;

    public ExpectedLengthInputStream(@NonNull InputStream in, long length) {
        super(in);
        expectedLength = length;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and the wrapped stream's estimate; e.g.
        // expected 100, read 40, underlying 10 gives 60.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int result = super.read();
        // A single-byte read counts as 1, or as -1 at end of stream so that recordRead runs its
        // length check.
        int delta = result < 0 ? -1 : 1;
        recordRead(delta);
        return result;
    }

    @Override
    public int read(@NonNull byte[] buffer) throws IOException {
        // Goes through the three-argument overload so that the count is recorded exactly once.
        return read(buffer, /* byteOffset= */ 0, buffer.length);
    }

    @Override
    public synchronized int read(@NonNull byte[] buffer, int byteOffset, int byteCount)
            throws IOException {
        int result = super.read(buffer, byteOffset, byteCount);
        recordRead(result);
        return result;
    }

    public final void recordRead(int count) throws IOException {
        int originalBytesRead = bytesRead;
        // The stream is expected to return `-1` when there's nothing useful to read anymore.
        if (count >= 0) {
            bytesRead = originalBytesRead + count;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: "
                    + expectedLength
                    + ", but read: "
                    + bytesRead);
        }
    }
}
