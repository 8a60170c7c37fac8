/*
 * Model loader that turns an Android resource id into data through a pluggable ResourceOpener.
 * Each nested factory is both a ModelLoaderFactory and the opener: its build returns a
 * ResourceLoader that wraps the factory itself, and buildLoadData pairs a cache key for the id
 * with a ResourceFetcher. The fetcher opens the resource in loadData, keeps the result for cleanup
 * and hands it to the callback. The opener decides whether the data is a Drawable, an
 * AssetFileDescriptor or an InputStream, and how that data is released.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceLoader<DataT> implements ModelLoader {

    public final Context appContext;
    public final ResourceOpener<DataT> resourceOpener;

    public ResourceLoader(Context context, ResourceOpener<DataT> resourceOpener) {
        // Stores the application context rather than the one passed in, and its Resources are used
        // when no theme option is set.
        this.appContext = context.getApplicationContext();
        this.resourceOpener = resourceOpener;
    }

    @Override
    public final boolean supports(@NonNull Object obj) {
        // Accepts any model, but buildLoadData casts the model to Integer, so a non-Integer model
        // throws ClassCastException there.
        return true;
    }

    @Override
    public final LoadData buildLoadData(@NonNull Object obj, int i, int i2, @NonNull CacheKeyOptions cacheKeyOptions) {
        int intValue = ((Integer) obj).intValue();
        // When the theme option is present, its Resources open the id. The width and height
        // arguments are not used.
        Resources.Theme theme = (Resources.Theme) cacheKeyOptions.get(DrawableDecoderOptions.THEME);
        // The cache key covers only the resource id, not the theme or the size.
        return new LoadData(new ResourceKey(Integer.valueOf(intValue)), new ResourceFetcher(theme, theme != null ? theme.getResources() : this.appContext.getResources(), this.resourceOpener, intValue));
    }

    /**
     * Produces Drawables through DrawableLoader with the stored context and the theme, and ignores
     * the Resources argument in open.
     */
    public static final class ResourceDrawableFactory implements ModelLoaderFactory<Integer, Drawable>, ResourceOpener {

        public final Context context;

        public ResourceDrawableFactory(Context context) {
            this.context = context;
        }

        @Override
        public final Class<Drawable> getDataClass() {
            return Drawable.class;
        }

        @Override
        public final void close(Object obj) throws IOException {
            // A Drawable holds no stream, so close does nothing beyond the cast.
            Drawable drawable = (Drawable) obj;
        }

        @Override
        @NonNull
        public final ModelLoader build(@NonNull LoaderOptions options) {
            return new ResourceLoader<>(context, this);
        }

        @Override
        public final Object open(int resourceId, @Nullable Resources.Theme theme, Resources resources) {
            Context context = this.context;
            return DrawableLoader.getDrawable(context, context, resourceId, theme);
        }
    }

    /**
     * Opens raw resources as AssetFileDescriptors from whichever Resources the loader chose.
     * Closing the data closes the descriptor.
     */
    public static final class ResourceFileDescriptorFactory implements ModelLoaderFactory<Integer, AssetFileDescriptor>, ResourceOpener {

        public final Context context;

        public ResourceFileDescriptorFactory(Context context) {
            this.context = context;
        }

        @Override
        public final Class<AssetFileDescriptor> getDataClass() {
            return AssetFileDescriptor.class;
        }

        @Override
        public final void close(Object obj) throws IOException {
            ((AssetFileDescriptor) obj).close();
        }

        @Override
        @NonNull
        public final ModelLoader build(@NonNull LoaderOptions options) {
            return new ResourceLoader<>(context, this);
        }

        @Override
        public final Object open(int resourceId, @Nullable Resources.Theme theme, Resources resources) {
            return resources.openRawResourceFd(resourceId);
        }
    }

    /**
     * Holds at most one opened result in data, from loadData until cleanup.
     */
    public static final class ResourceFetcher<DataT> implements DataFetcher<DataT> {

        @Nullable
        public DataT data;
        public final ResourceOpener<DataT> opener;
        public final Resources resources;
        public final int resourceId;
        @Nullable
        public final Resources.Theme theme;

        public ResourceFetcher(@Nullable Resources.Theme theme, Resources resources, ResourceOpener<DataT> opener, int resourceId) {
            this.theme = theme;
            this.resources = resources;
            this.opener = opener;
            this.resourceId = resourceId;
        }

        @Override
        @NonNull
        public final Class<DataT> getDataClass() {
            return this.opener.getDataClass();
        }

        @Override
        public final void cleanup() {
            // Cleanup closes only what loadData opened and swallows an IOException from close.
            DataT dataT = this.data;
            if (dataT != null) {
                try {
                    this.opener.close(dataT);
                } catch (IOException unused) {
                }
            }
        }

        @Override
        @NonNull
        public final DataSource2 getDataSource() {
            return DataSource2.LOCAL;
        }

        /**
         * Opening happens synchronously inside loadData, so cancel has nothing to stop.
         */
        @Override
        public final void cancel() {
        }

        @Override
        public final void loadData(@NonNull Priority priority, @NonNull DataCallback<? super DataT> dataCallback) {
            try {
                ResourceOpener<DataT> resourceOpener = this.opener;
                Resources.Theme theme = this.theme;
                Resources resources = this.resources;
                int i = this.resourceId;
                // The opened value is stored before the callback runs, so cleanup can close it
                // later.
                dataCallback.onDataReady(this.data = (DataT) resourceOpener.open(i, theme, resources));
            } catch (Resources.NotFoundException e) {
                dataCallback.onLoadFailed(e);
            }
        }
    }

    /**
     * Contract the three factories share: the data class, how to open an id with an optional
     * theme, and how to release what was opened.
     */
    public interface ResourceOpener<DataT> {
        Class<DataT> getDataClass();

        void close(DataT dataT) throws IOException;

        Object open(int i, @Nullable Resources.Theme theme, Resources resources);
    }

    /**
     * Opens raw resources as InputStreams from the Resources the loader chose, and close closes
     * the stream.
     */
    public static final class ResourceStreamFactory implements ModelLoaderFactory<Integer, InputStream>, ResourceOpener {

        public final Context context;

        public ResourceStreamFactory(Context context) {
            this.context = context;
        }

        @Override
        public final Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public final void close(Object obj) throws IOException {
            ((InputStream) obj).close();
        }

        @Override
        @NonNull
        public final ModelLoader build(@NonNull LoaderOptions options) {
            return new ResourceLoader<>(context, this);
        }

        @Override
        public final Object open(int resourceId, @Nullable Resources.Theme theme, Resources resources) {
            return resources.openRawResource(resourceId);
        }
    }
}
