/*
 * Click listener that passes the same stored CountryUi to a stored function on every click,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class InvokeOnClickListener implements View.OnClickListener {
    public final Function1 action;
    public final CountryUi argument;

    public InvokeOnClickListener(Function1 function1, CountryUi countryUi) {
        this.action = function1;
        this.argument = countryUi;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke(this.argument);
    }
}
