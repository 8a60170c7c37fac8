/*
 * Describes a three-part value to a schema builder by adding fields named first, second and third,
 * each with the descriptor of the matching adapter in the stored holder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SchemaDescriptorWriter implements Function1 {
    public final TripleAdapterHolder schema;

    public SchemaDescriptorWriter(TripleAdapterHolder schema) {
        this.schema = schema;
    }

    @Override
    public final Object invoke(Object arg1) {
        SchemaBuilder receiver = (SchemaBuilder) arg1;
        // Works as a null check: a null builder throws NullPointerException before any field is
        // added.
        receiver.getClass();
        TripleAdapterHolder schema = this.schema;
        // Fields are added in the order first, second, third, matching the holder's adapters.
        SchemaBuilder.addField(receiver, "first", schema.firstAdapter.getDescriptor());
        SchemaBuilder.addField(receiver, "second", schema.secondAdapter.getDescriptor());
        SchemaBuilder.addField(receiver, "third", schema.thirdAdapter.getDescriptor());
        return Unit.INSTANCE;
    }
}
