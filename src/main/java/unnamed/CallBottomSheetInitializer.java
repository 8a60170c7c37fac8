package unnamed;

import com.belrelix.second.phone.secondphone.view.fragment.recent.call.NewCallBottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallBottomSheetInitializer implements Function1<ImageConfigContext, Unit> {
  @Override
  public final Unit invoke(ImageConfigContext config) {
    // Resets the load's transform to none (the flag is shown as it is). A null argument throws
    // NullPointerException at getClass.
    config.getClass();
    config.setImageTransform(null);
    return Unit.INSTANCE;
  }
}
