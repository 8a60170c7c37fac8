/*
 * A no-argument callback whose work depends on kind: with kind 0 it reports the review as shown
 * from the timer and returns Unit, and with any other kind it reads a lazy value from a list.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewShownCallback implements Function0
{
    public final int kind;
    public final Object payload;

    public ReviewShownCallback(final Object payload,final int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Object payload = this.payload;
        switch (kind) {
            case 0:
                ((AppReviewInteractorImpl)payload).getAnalyticsTracker().track(new ReviewShown(ReviewShown.Source.TIMER));
                return Unit.INSTANCE;
            default:
                // With any kind other than 0, payload must be an ArrayList whose first element is
                // a kotlin.Lazy; calling getValue may compute that value now.
                return ((kotlin.Lazy) ((ArrayList) payload).get(0)).getValue();
        }
    }
}
