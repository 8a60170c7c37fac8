/*
 * Groups what a screen needs (a store, a gateway, a mapper, a logger and a config), all set once
 * at construction, plus one mutable cache slot.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScreenDependencies {
    @NotNull
    public final ScreenStore store;
    @NotNull
    public final RequestConfig gateway;
    @NotNull
    public final ScreenMapper mapper;
    @NotNull
    public final ScreenLogger logger;
    @NotNull
    public final ScreenConfig config;

    /**
     * Starts as null and is the only field that can be replaced after construction.
     */
    @Nullable
    public CacheEntry cache;

    public ScreenDependencies(@NotNull ScreenStore store, @NotNull RequestConfig gateway,
                               @NotNull ScreenMapper mapper, @NotNull ScreenLogger logger,
                               @NotNull ScreenConfig config) {
        this.store = store;
        this.gateway = gateway;
        this.mapper = mapper;
        this.logger = logger;
        this.config = config;
    }
}
