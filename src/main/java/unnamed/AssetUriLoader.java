package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

public final class AssetUriLoader<Data> implements nu4 {

    public final AssetManager assetManager;
    /**
     * Decides the data type produced: the factory that built this loader supplies the fetcher for
     * each asset path.
     */
    public final DataFetcherFactory<Data> fileOpener;


    public interface DataFetcherFactory<Data> {
        do1<Data> openDataFetcher(AssetManager manager, String path);
    }

    public static final class AssetFileDescriptorFactory implements ou4<Uri, AssetFileDescriptor>, AssetUriLoader.DataFetcherFactory<AssetFileDescriptor> {

        public final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager manager) {
            this.assetManager = manager;
        }

        @Override
        public final do1<AssetFileDescriptor> openDataFetcher(AssetManager manager,
                String path) {
            return new AssetFileDescriptorLoader(manager, path);
        }

        @NonNull
        @Override
        public final nu4<Uri, AssetFileDescriptor> c(LoaderOptions loaderOptions) {
            // Hands over the factory's own AssetManager, and that same manager comes back to
            // openDataFetcher through the loader's field.
            return new AssetUriLoader<>(
                    assetManager, this);
        }
    }

    public static final class InputStreamFactory implements ou4<Uri, InputStream>, AssetUriLoader.DataFetcherFactory<InputStream> {

        public final AssetManager assetManager;

        public InputStreamFactory(AssetManager manager) {
            this.assetManager = manager;
        }

        @Override
        public final do1<InputStream> openDataFetcher(AssetManager manager, String path) {
            return new AssetInputStreamFetcher(manager, path);
        }

        @NonNull
        @Override
        public final nu4<Uri, InputStream> c(LoaderOptions loaderOptions) {
            return new AssetUriLoader<>(
                    assetManager, this);
        }
    }

    public AssetUriLoader(AssetManager manager, DataFetcherFactory<Data> factory) {
        this.assetManager = manager;
        this.fileOpener = factory;
    }

    @Override
    public final boolean a(@NonNull Object model) {
        Uri uri = (Uri) model;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public final nu4.a b(@NonNull Object model, int width, int height, @NonNull LoadOptions options) {
        Uri uri = (Uri) model;
        // Drop the 22-character "file:///android_asset/" prefix
        String assetPath = uri.toString().substring(22);
        // The key wraps the whole URI, while the fetcher gets only the relative path, for example
        // fonts/a.ttf.
        return new nu4.a<>(new ResourceKey(uri), fileOpener.openDataFetcher(this.assetManager, assetPath));
    }

}
