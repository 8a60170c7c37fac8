/*
 * Pairs a loader cache with loader options built from the given builder; the cache keeps a raw
 * entries map and defines a group that wraps the model loaders for one model type.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

public final class ModelLoaderRegistry {
    public final LoaderCache cache;
    public final LoaderOptions loaderFactory;

    public ModelLoaderRegistry(@NonNull ListRegistry.Builder builder) {
        LoaderOptions factory = new LoaderOptions(builder);
        this.cache = new LoaderCache();
        this.loaderFactory = factory;
    }

    public static final class LoaderCache {
        public final HashMap entries = new HashMap<>();

        public static final class LoaderGroup<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public LoaderGroup(List<ModelLoader<Model, ?>> loaders) {
                // Keeps the given list itself, so later changes to that list show through the
                // group.
                this.loaders = loaders;
            }
        }
    }
}
