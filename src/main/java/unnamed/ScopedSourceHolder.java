/*
 * Descriptor that also exposes a non-null SourceInfo through getSource.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ScopedSourceHolder extends Descriptor {
    @NotNull
    SourceInfo getSource();
}
