/*
 * Model loader for Uris whose scheme is file, content or android.resource, which hands the actual
 * fetch to a FetcherFactory. Each nested factory is both a ModelLoaderFactory and a
 * FetcherFactory: build wraps the factory in a UriLoader, and createFetcher makes a fetcher for
 * one Uri from the stored ContentResolver and flag. The three factories differ only in the data
 * they yield: AssetFileDescriptor, InputStream or ParcelFileDescriptor.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader<Data> implements ModelLoader {

    /**
     * The set is unmodifiable and matches by exact equality, so an uppercase scheme such as FILE
     * is rejected. A Uri without a scheme yields null, which the set does not contain.
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet(Arrays.asList("file", "content", "android.resource")));
    public final FetcherFactory<Data> factory;

    public UriLoader(FetcherFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public final boolean supports(@NonNull Object obj) {
        return SUPPORTED_SCHEMES.contains(((Uri) obj).getScheme());
    }

    @Override
    public final LoadData buildLoadData(@NonNull Object obj, int i, int i2, @NonNull CacheKeyOptions cacheKeyOptions) {
        Uri uri = (Uri) obj;
        // The cache key is the Uri alone, so width, height and options do not affect it.
        return new LoadData(new ResourceKey(uri), this.factory.createFetcher(uri));
    }

    public static final class AssetFileDescriptorUriFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>, FetcherFactory<AssetFileDescriptor> {

        /**
         * Stored flag that is passed unchanged to every fetcher this factory creates.
         */
        public final boolean closeOnRelease;
        public final ContentResolver resolver;

        public AssetFileDescriptorUriFactory(ContentResolver contentResolver, boolean z) {
            this.resolver = contentResolver;
            this.closeOnRelease = z;
        }

        @Override
        public final DataFetcher<AssetFileDescriptor> createFetcher(Uri uri) {
            return new AssetFileDescriptorUriFetcher(this.resolver, uri, this.closeOnRelease);
        }

        @Override
        public final ModelLoader build(LoaderOptions options) {
            return new UriLoader<>(this);
        }
    }

    public static final class InputStreamUriFactory
            implements ModelLoaderFactory<Uri, InputStream>, FetcherFactory<InputStream> {

        /**
         * Stored flag that is passed unchanged to every StreamUriFetcher.
         */
        public final boolean closeOnRelease;
        public final ContentResolver resolver;

        public InputStreamUriFactory(ContentResolver contentResolver, boolean z) {
            this.resolver = contentResolver;
            this.closeOnRelease = z;
        }

        @Override
        public final DataFetcher<InputStream> createFetcher(Uri uri) {
            return new StreamUriFetcher(this.resolver, uri, this.closeOnRelease);
        }

        @Override
        @NonNull
        public final ModelLoader build(LoaderOptions options) {
            return new UriLoader<>(this);
        }
    }

    public static final class ParcelFileDescriptorUriFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, FetcherFactory<ParcelFileDescriptor> {

        /**
         * Stored flag that is passed unchanged to every ParcelFileDescriptorUriFetcher.
         */
        public final boolean closeOnRelease;
        public final ContentResolver resolver;

        public ParcelFileDescriptorUriFactory(ContentResolver contentResolver, boolean z) {
            this.resolver = contentResolver;
            this.closeOnRelease = z;
        }

        @Override
        public final DataFetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
            return new ParcelFileDescriptorUriFetcher(this.resolver, uri, this.closeOnRelease);
        }

        @Override
        @NonNull
        public final ModelLoader build(LoaderOptions options) {
            return new UriLoader<>(this);
        }
    }

    /**
     * Keeps UriLoader independent of the data type by creating the fetcher for each Uri.
     */
    public interface FetcherFactory<Data> {
        DataFetcher<Data> createFetcher(Uri uri);
    }
}
