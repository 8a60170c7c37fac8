package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OutgoingSmsDeliveredAction implements Function0 {
   public final AppReviewInteractorImpl interactor;

   public OutgoingSmsDeliveredAction(AppReviewInteractorImpl interactor) {
      this.interactor = interactor;
   }

   @Override
   public Object invoke() {
      // Tracks a new OUTGOING_SMS_DELIVERED review event each time this is invoked.
      this.interactor.getAnalyticsTracker().track(
         new ReviewShown(ReviewShown.Source.OUTGOING_SMS_DELIVERED)
      );
      return Unit.INSTANCE;
   }
}
