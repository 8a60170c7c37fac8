/*
 * Reads lines from a file stream through an 8192-byte buffer, splitting on line feeds and dropping
 * a carriage return just before one. readLine first scans the buffered bytes; when no line feed is
 * there, it gathers bytes in an output stream while refilling until one arrives. readLine and
 * close lock on the same stream, and close nulls the buffer, which later reads treat as closed.
 * Only the charset equal to CharsetConstants.SUPPORTED is accepted.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {

    public final FileInputStream inputStream;

    public final Charset charset;

    /**
     * pos..end is the unread slice of buffer; pos >= end means it must be refilled.
     */
    public byte[] buffer;
    public int pos;
    public int end;

    public LineReader(FileInputStream inputStream, Charset charset) {
        if (charset == null) {
            throw null;
        } else if (charset.equals(CharsetConstants.SUPPORTED)) {
            this.inputStream = inputStream;
            this.charset = charset;
            this.buffer = new byte[8192];
        } else {
            ErrorUtils.fail("Unsupported encoding");
            throw null;
        }
    }

    @Override
    public final void close() throws IOException {
        InputStream inputStream = this.inputStream;
        synchronized (inputStream) {
            if (this.buffer != null) {
                this.buffer = null;
                inputStream.close();
            }
        }
    }

    public final String readLine() throws IOException {
        InputStream inputStream = this.inputStream;
        synchronized (inputStream) {
            byte[] bArr = this.buffer;
            if (bArr == null) {
                throw new IOException("LineReader is closed");
            }
            // An empty buffer is refilled first; end of stream with nothing buffered throws
            // EOFException rather than returning null.
            if (this.pos >= this.end) {
                int read = inputStream.read(bArr, 0, bArr.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
            }
            for (int i = this.pos; i != this.end; i++) {
                byte[] current = this.buffer;
                if (current[i] == 10) {
                    int start = this.pos;
                    int lineEnd;
                    if (i != start) {
                        // Drop a carriage return before the line feed
                        lineEnd = i - 1;
                        if (current[lineEnd] != 13) {
                            lineEnd = i;
                        }
                    } else {
                        lineEnd = i;
                    }
                    // Example: buffered bytes a, b, carriage return, line feed yield the string
                    // ab, and pos moves past the line feed to the next line.
                    String str = new String(current, start, lineEnd - start, this.charset.name());
                    this.pos = i + 1;
                    return str;
                }
            }
            // No line feed is buffered, so the line is gathered here; toString strips one trailing
            // carriage return.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((this.end - this.pos) + 80) {
                @Override
                public final String toString() {
                    int count = this.count;
                    if (count > 0) {
                        byte[] bArr = this.buf;
                        int last = count - 1;
                        if (bArr[last] == 13) {
                            count = last;
                        }
                    }
                    try {
                        return new String(this.buf, 0, count, LineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        ErrorReporter.report(e);
                        return null;
                    }
                }
            };
            while (true) {
                byte[] current = this.buffer;
                int start = this.pos;
                byteArrayOutputStream.write(current, start, this.end - start);
                // Setting end to -1 marks the buffer as consumed, so if read throws, the next call
                // sees pos >= end and refills instead of rereading copied bytes.
                this.end = -1;
                byte[] target = this.buffer;
                int read = inputStream.read(target, 0, target.length);
                // A last line without a line feed is never returned; the bytes gathered so far are
                // dropped with the EOFException.
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
                for (int i = 0; i != this.end; i++) {
                    byte[] filled = this.buffer;
                    if (filled[i] == 10) {
                        int lineStart = this.pos;
                        // When the line feed is the first byte of the new chunk, nothing more is
                        // written; a carriage return that ended the previous chunk is then last,
                        // and toString drops it.
                        if (i != lineStart) {
                            byteArrayOutputStream.write(filled, lineStart, i - lineStart);
                        }
                        this.pos = i + 1;
                        return byteArrayOutputStream.toString();
                    }
                }
            }
        }
    }
}
