/*
 * Decodes an InputStream into a bitmap Resource through a BitmapDownsampler. decode buffers the
 * stream with the ArrayPool. It borrows an ExceptionPassthroughInputStream from a static pool to
 * sit between that buffer and the image reader, and hands both to the downsampler through
 * DecodeCallbacks. Afterwards the borrowed stream is reset and returned to the pool.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class StreamBitmapDecoder implements ResourceDecoder {
    public final ArrayPool bytePool;
    public final BitmapDownsampler downsampler;

    public StreamBitmapDecoder(BitmapDownsampler downsampler, ArrayPool arrayPool) {
        this.downsampler = downsampler;
        this.bytePool = arrayPool;
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull LoadOptions options) throws IOException {
        // Every source is accepted; the InputStream cast in decode is the only type check.
        return true;
    }

    @Override
    public final Resource decode(@NonNull Object source, int width, int height, @NonNull LoadOptions options) throws IOException {
        InputStream inputStream = (InputStream) source;
        RecyclableBufferedInputStream bufferedStream;
        // Only a stream wrapped here is released after decoding.
        boolean ownsStream;
        if (inputStream instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) inputStream;
            ownsStream = false;
        } else {
            ownsStream = true;
            bufferedStream = new RecyclableBufferedInputStream(inputStream, this.bytePool);
        }
        ArrayDeque<ExceptionPassthroughInputStream> arrayDeque = ExceptionPassthroughInputStream.POOL;
        ExceptionPassthroughInputStream recycledBuffer;
        // POOL is a static ArrayDeque, which is not thread-safe, so every poll and offer takes its
        // lock.
        synchronized (arrayDeque) {
            recycledBuffer = (ExceptionPassthroughInputStream) arrayDeque.poll();
        }
        if (recycledBuffer == null) {
            recycledBuffer = new ExceptionPassthroughInputStream();
        }
        // Pooled instances are reused across decodes, so this is set for each use and cleared
        // again in the finally block.
        recycledBuffer.wrapped = bufferedStream;
        MarkEnforcingInputStream sourceStream = new MarkEnforcingInputStream(recycledBuffer);
        DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, recycledBuffer);
        try {
            BitmapDownsampler downsampler = this.downsampler;
            return downsampler.decode(new ImageReader.InputStreamImageReader(sourceStream, downsampler.parsers, downsampler.byteArrayPool), width, height, options, callbacks);
        } finally {
            // Clearing both fields first keeps a pooled instance from holding this decode's stream
            // or carrying its exception into the next decode.
            recycledBuffer.exception = null;
            recycledBuffer.wrapped = null;
            synchronized (arrayDeque) {
                arrayDeque.offer(recycledBuffer);
            }
            if (ownsStream) {
                bufferedStream.release();
            }
        }
    }

    /**
     * Callbacks given to the downsampler: one widens the buffer's mark limit to its full length,
     * the other turns an exception recorded in the borrowed stream into a failure.
     */
    public static final class DecodeCallbacks implements BitmapDownsampler.Callbacks {
        public final RecyclableBufferedInputStream bufferedStream;
        public final ExceptionPassthroughInputStream recycledBuffer;

        public DecodeCallbacks(RecyclableBufferedInputStream bufferedStream2, ExceptionPassthroughInputStream recycledBuffer2) {
            this.bufferedStream = bufferedStream2;
            this.recycledBuffer = recycledBuffer2;
        }

        @Override
        public final void onReadStarted() {
            RecyclableBufferedInputStream stream = this.bufferedStream;
            synchronized (stream) {
                stream.marklimit = stream.buf.length;
            }
        }

        @Override
        public final void onDecodeCompleted(BitmapPool bitmapPool, Bitmap bitmap) throws IOException {
            IOException exception = this.recycledBuffer.exception;
            // A recorded exception takes priority over a decoded bitmap: the bitmap goes back to
            // bitmapPool and the exception is thrown instead.
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw exception;
            }
        }
    }
}
