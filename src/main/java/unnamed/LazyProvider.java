/*
 * A supplier chosen by kind: kind 0 returns the Crashlytics workers from
 * CrashlyticsWorkers.Companion.b, and any other kind returns a new DefaultWorkers on every call.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {
    public final int kind;

    public LazyProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CrashlyticsWorkers.Companion.b();
            default:
                return new DefaultWorkers();
        }
    }
}
