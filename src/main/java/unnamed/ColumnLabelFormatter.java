/*
 * Maps an element index to a label made of the element's name, a colon and space, and the serial
 * name of its descriptor; index 2 named "id" would give "id: " followed by that serial name.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ColumnLabelFormatter implements Function1 {
    public final ResultWrapper $schema;

    public ColumnLabelFormatter(ResultWrapper resultWrapper) {
        this.$schema = resultWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        ResultWrapper schema = this.$schema;
        return schema.getElementName(intValue) + ": " + schema.getElementDescriptor(intValue).getSerialName();
    }
}
