/*
 * Builds optional DrawingContent from an animated drawable, its composition and a render layer.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ViewModelFactory {
    @Nullable
    DrawingContent create(AnimDrawable drawable, AnimComposition composition, RenderLayer layer);
}
