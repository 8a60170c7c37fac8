/*
 * A shared stateless function, reached through INSTANCE, that turns a ValueItem into
 * String.valueOf of its value. A non-ValueItem argument throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueStringifier implements Function1 {
    public static final ValueStringifier INSTANCE = new ValueStringifier();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        ValueItem item = (ValueItem) p0;
        int count = ValueItems.count;
        return String.valueOf(item.value);
    }
}
