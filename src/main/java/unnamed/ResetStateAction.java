package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Restores the placeholder and the transform of an image load (a contact's photo) to their shared
 * default values: the user circle, centre cropped. Returns Unit.
 */
public final class ResetStateAction implements Function1<ImageConfigContext, Unit> {
    @Override
    public final Unit invoke(ImageConfigContext config) {
        // Throws if the options are null.
        config.getClass();
        config.setImagePlaceholder(FlagImages.INSTANCE.getPlaceholderIcon());
        config.setImageTransform(ImageTransform.CenterCropped.INSTANCE);
        return Unit.INSTANCE;
    }
}
