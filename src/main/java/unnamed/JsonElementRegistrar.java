/*
 * Registers five named JSON element descriptors on the given SchemaBuilder in a fixed order,
 * primitive, null, literal, object and array, each a LazySerialDescriptor over its own lambda,
 * then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JsonElementRegistrar implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SchemaBuilder schemaBuilder = (SchemaBuilder) obj;
        // Throws NullPointerException on a null builder before any element is added.
        schemaBuilder.getClass();
        SchemaBuilder.addElement(schemaBuilder, "JsonPrimitive", new LazySerialDescriptor(new PrimitiveDescriptorLambda()));
        SchemaBuilder.addElement(schemaBuilder, "JsonNull", new LazySerialDescriptor(new NullDescriptorLambda()));
        SchemaBuilder.addElement(schemaBuilder, "JsonLiteral", new LazySerialDescriptor(new LiteralDescriptorLambda(1)));
        SchemaBuilder.addElement(schemaBuilder, "JsonObject", new LazySerialDescriptor(new ObjectDescriptorLambda(1)));
        SchemaBuilder.addElement(schemaBuilder, "JsonArray", new LazySerialDescriptor(new ArrayDescriptorLambda(1)));
        return Unit.INSTANCE;
    }
}
