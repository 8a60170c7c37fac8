/*
 * Loads any File as a ByteBuffer for a model-loading pipeline. The Factory creates the loader, and
 * buildLoadData pairs a ResourceKey for the file with a ByteBufferFetcher. The fetcher reads the
 * file in loadData and reports either the buffer or the IOException through the callback. Width,
 * height and options are ignored.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class FileByteBufferModelLoader implements ModelLoader<File, ByteBuffer> {
    @Override
    public LoadData<ByteBuffer> buildLoadData(@NonNull File model, int width, int height, @NonNull CacheKeyOptions options) {
        return new ModelLoader.LoadData<>(new ResourceKey(model), new ByteBufferFetcher(model));
    }

    @Override
    public boolean handles(@NonNull File model) {
        // Every File is accepted, and whether it can actually be read only shows when the fetcher
        // runs.
        return true;
    }

    public static final class Factory implements ModelLoaderFactory<File, ByteBuffer> {
        @NonNull
        @Override
        public ModelLoader<File, ByteBuffer> build(@NonNull LoaderOptions options) {
            return new FileByteBufferModelLoader();
        }
    }

    public static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public ByteBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super ByteBuffer> callback) {
            try {
                ByteBuffer result = ByteBufferUtil.fromFile(file);
                callback.onDataReady(result);
            } catch (IOException e) {
                // The debug log depends on the tag's loggable level, but the failure goes to the
                // callback either way.
                if (Log.isLoggable("ByteBufferFileLoader", Log.DEBUG)) {
                    Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                }
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // Nothing to clean up
        }

        /**
         * loadData finishes its read within the call, so no request is left in flight for cancel
         * to stop.
         */
        @Override
        public void cancel() {
            // Cannot cancel
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataSource2 getDataSource() {
            return DataSource2.LOCAL;
        }
    }

}
