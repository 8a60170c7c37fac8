/*
 * Function0 whose behaviour depends on kind: kind 0 logs a ReviewShown analytics event with source
 * INCOMING_SMS through the source interactor's tracker and returns Unit, and every other kind
 * throws IllegalStateException naming the kind.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableFactory implements Function0 {
    public final int kind;
    public final Object source;

    public SwitchableFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects an AppReviewInteractor source.
        switch (this.kind) {
            case 0:
                {
                    // Any other source type fails this cast with ClassCastException.
                    AppReviewInteractorImpl interactor = (AppReviewInteractorImpl)this.source;
                    AppAnalyticsTracker tracker = interactor.getAnalyticsTracker();
                    ReviewShown.Source reviewSource = ReviewShown.Source.INCOMING_SMS;
                    // A new event is built on each call, so each invocation records one event.
                    tracker.track(new ReviewShown(reviewSource));
                    return Unit.INSTANCE;
                }
            default:
                // The other kind (a Room open helper's lazy creation) is the androidx sqlite library's own.
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
