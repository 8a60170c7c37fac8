/*
 * Upload sources for Cronet. One serves bytes from an in-memory buffer; the other streams from a
 * file channel opened on first use. Both fill each buffer Cronet passes to read and report
 * onReadSucceeded(false). Both rewind by moving their position back to zero. wrapBytes builds the
 * buffer variant over part of a byte array.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class UploadDataProviders {
    public static final ByteBufferUploadProvider wrapBytes(int start, int length, byte[] bytes) {
        // slice makes the view start at index zero of its own, so limit equals length and a rewind
        // returns to start. For example, start 4 and length 10 give a buffer with limit 10 over
        // array bytes 4 to 13.
        return new ByteBufferUploadProvider(ByteBuffer.wrap(bytes, start, length).slice());
    }

    public static final class ByteBufferUploadProvider extends UploadDataProvider {
        public final ByteBuffer buffer;

        public ByteBufferUploadProvider(ByteBuffer buffer) {
            this.buffer = buffer;
        }

        @Override
        public long getLength() {
            // Uses limit, not remaining, so the reported length stays the full size even after
            // reads have advanced the position.
            return (long) this.buffer.limit();
        }

        @Override
        public void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) {
            if (byteBuffer.hasRemaining()) {
                int i;
                // The destination has room for the whole rest, so everything left is copied in one
                // put.
                if (byteBuffer.remaining() >= this.buffer.remaining()) {
                    byteBuffer.put(this.buffer);
                } else {
                    // Otherwise the limit is lowered for the put so that it copies exactly as many
                    // bytes as the destination can hold, and then restored. For example, with
                    // position 0, limit 100 and room 30, the limit becomes 30, 30 bytes are
                    // copied, the limit returns to 100 and the position is left at 30.
                    i = this.buffer.limit();
                    int position = this.buffer.position();
                    this.buffer.limit(byteBuffer.remaining() + position);
                    byteBuffer.put(this.buffer);
                    this.buffer.limit(i);
                }
                // False is Cronet's final-chunk flag; it is passed every time because the total
                // length is already known from getLength.
                uploadDataSink.onReadSucceeded(false);
                return;
            }
            // A destination with no room left is reported as an error instead of being answered
            // with an empty read.
            CoroutineErrors.raise("Cronet passed a buffer with no bytes remaining");
        }

        @Override
        public void rewind(UploadDataSink uploadDataSink) {
            this.buffer.position(0);
            uploadDataSink.onRewindSucceeded();
        }
    }

    public static final class LazyFileUploadProvider extends UploadDataProvider {
        /**
         * Guards the first open so that concurrent callers end up sharing one channel.
         */
        public final Object lock = new Object();
        /**
         * volatile so the unlocked null check in getChannel sees a channel opened by another
         * thread.
         */
        public volatile FileChannel channel;
        public final FileChannelSource source;

        public LazyFileUploadProvider(FileChannelSource fileChannelSource) {
            this.source = fileChannelSource;
        }

        // Opens the channel on first use
        public final FileChannel getChannel() throws IOException {
            Object obj;
            // Double-checked: the second test under the lock stops two threads from both opening a
            // channel.
            if (this.channel == null) {
                obj = this.lock;
                synchronized (obj) {
                    if (this.channel == null) {
                        this.channel = this.source.openChannel();
                    }
                }
            }
            obj = this.channel;
            return (FileChannel) obj;
        }

        @Override
        public long getLength() throws IOException {
            return getChannel().size();
        }

        @Override
        public void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
            if (byteBuffer.hasRemaining()) {
                FileChannel channel = getChannel();
                int i = 0;
                // Repeats until at least one byte arrives or end of file is hit. A read of zero
                // leaves i at 0 and tries again; a read of 5 sets i to 5 and stops; -1 stops at
                // once.
                while (true) {
                    if (i != 0) {
                        break;
                    }
                    int read = channel.read(byteBuffer);
                    if (read == -1) {
                        break;
                    }
                    i += read;
                }
                uploadDataSink.onReadSucceeded(false);
                return;
            }
            CoroutineErrors.raise("Cronet passed a buffer with no bytes remaining");
        }

        @Override
        public void rewind(UploadDataSink uploadDataSink) throws IOException {
            // Rewinding opens the channel if it is not open yet, then seeks to the start.
            getChannel().position(0);
            uploadDataSink.onRewindSucceeded();
        }

        @Override
        public void close() throws IOException {
            // A provider whose channel was never opened has nothing to close, and close does not
            // open one.
            if (this.channel != null) {
                FileChannel fileChannel = this.channel;
                fileChannel.close();
            }
        }
    }

    public interface FileChannelSource {
        FileChannel openChannel() throws IOException;
    }
}
