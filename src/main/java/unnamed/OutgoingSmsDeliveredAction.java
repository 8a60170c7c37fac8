package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OutgoingSmsDeliveredAction implements Function0 {
   public final AppReviewInteractor interactor;

   public OutgoingSmsDeliveredAction(AppReviewInteractor interactor) {
      this.interactor = interactor;
   }

   @Override
   public Object invoke() {
      // Posts a new OUTGOING_SMS_DELIVERED review event each time this is invoked.
      this.interactor.reviewEvents.post(
         new ReviewShown(ReviewShown.Companion.OUTGOING_SMS_DELIVERED)
      );
      return Unit.INSTANCE;
   }
}
