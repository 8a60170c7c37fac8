/*
 * Produces a value from a stored Context each time it is invoked, and the stored kind chooses
 * which one. Kind 0 yields FirebaseSessionsComponent.MainModule.Companion.b for the context. Any
 * other kind yields the blue colour resource as a boxed Integer.
 */
package unnamed;

import android.content.Context;

import com.belrelix.second.phone.feature.dontdisturb.ui.ScheduleWeekView;
import com.google.firebase.sessions.FirebaseSessionsComponent;

import kotlin.jvm.functions.Function0;

public final class ContextSupplier implements Function0 {
    public final Context context;
    public final int kind;

    public ContextSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                return FirebaseSessionsComponent.MainModule.Companion.b(context);
            default:
                // Reading the field makes sure ScheduleWeekView is initialized.
                int initialValue = ScheduleWeekView.INITIAL_VALUE;
                // Context.getColor resolves the resource id to a colour int styled for the
                // context's theme, so the result is a colour value and not an id.
                return Integer.valueOf(context.getColor(com.belrelix.second.phone.R.color.blue));
        }
    }
}
