/*
 * Adds to ScopedSourceHolder non-null access to a config, a storage category info and a copy of
 * the source.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ConfigSource2 extends ScopedSourceHolder {

  @NotNull
  Config getConfig();

  @NotNull
  CategoryInfo getStorage();

  @NotNull
  ConfigSource2 copy();
}
