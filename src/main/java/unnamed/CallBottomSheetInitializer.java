package unnamed;

import com.belrelix.second.phone.secondphone.view.fragment.recent.call.NewCallBottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallBottomSheetInitializer implements Function1 {
  @Override
  public final Object invoke(Object object) {
    // Resets the state's session info to SessionInfo.Empty. A null argument throws
    // NullPointerException at getClass.
    CallSessionState callSessionState = (CallSessionState) object;
    PropertyReference<Object>[] propertyReferences = NewCallBottomSheetFragment.propertyDelegates;
    callSessionState.getClass();
    callSessionState.sessionInfo = SessionInfo.Empty.INSTANCE;
    return Unit.INSTANCE;
  }
}
