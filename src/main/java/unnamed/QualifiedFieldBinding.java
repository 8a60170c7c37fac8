/*
 * A Moshi adapter method for a method whose first parameter is read from JSON. Call a first to
 * resolve the delegate adapter for that parameter. b then reads the value from JSON with that
 * delegate and passes it to c.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public final class QualifiedFieldBinding extends AdapterMethodsFactory.AdapterMethod {
    public JsonAdapter<Object> delegate;
    public final Type[] componentTypes;
    public final Type requiredType;
    public final Set qualifiers;
    public final Set targetQualifiers;

    public QualifiedFieldBinding(Type binderType, Set selfQualifiers, Object binder, Method binderMethod, int methodIndex, boolean skipPast, Type[] componentTypes, Type requiredType, Set qualifiers, Set targetQualifiers) {
        super(binderType, selfQualifiers, binder, binderMethod, methodIndex, 1, skipPast);
        this.componentTypes = componentTypes;
        this.requiredType = requiredType;
        this.qualifiers = qualifiers;
        this.targetQualifiers = targetQualifiers;
    }

    @Override
    public final void a(Moshi moshi, AdapterMethodsFactory skipPast) {
        super.a(moshi, skipPast);
        // If the parameter's type and qualifiers equal those the method itself serves, nextAdapter
        // skips past this factory so the lookup does not resolve back to this method.
        if (Types.equals(this.componentTypes[0], this.requiredType) && this.qualifiers.equals(this.targetQualifiers)) {
            this.delegate = moshi.nextAdapter(skipPast, this.componentTypes[0], this.qualifiers);
        } else {
            this.delegate = moshi.adapter(this.componentTypes[0], this.qualifiers, (String) null);
        }
    }

    @Override
    public final Object b(JsonReader reader) throws IOException, InvocationTargetException {
        // The delegate is null until a has run.
        return c(this.delegate.fromJson(reader));
    }
}
