/*
 * Function adapter that null-checks a Boolean through getClass(), forwards it to the view holder's
 * onTrialSelectedChanged function and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function1 {
    public final SubscriptionBlockViewHolder owner;

    public BooleanCallback(SubscriptionBlockViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean selected = (Boolean) value;
        selected.getClass();
        this.owner.onTrialSelectedChanged.invoke(selected);
        return Unit.INSTANCE;
    }
}
