/*
 * Acts as a two-argument function that returns the context it was built with, cast to Application;
 * both arguments are only cast and null-checked.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class ApplicationProvider implements Function2 {
    public final Context context;

    public ApplicationProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Scope scope = (Scope) first;
        ParametersHolder2 parameters = (ParametersHolder2) second;
        // The getClass calls throw NullPointerException when either argument is null.
        scope.getClass();
        parameters.getClass();

        // Throws ClassCastException unless the stored context is an Application.
        return (Application) context;
    }
}
