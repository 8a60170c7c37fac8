/*
 * Base for property references bound to a receiver. The reflected form comes from the reflection
 * factory, and the delegate and getter queries are forwarded to that reflected property after a
 * cast to ReadableProperty.
 */
package unnamed;

public abstract class ReflectiveProperty extends PropertyReferenceBase implements ReadableProperty {
    public ReflectiveProperty() {
    }

    public ReflectiveProperty(Object receiver) {
        super(receiver);
    }

    public ReflectiveProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override // PropertyReferenceBase
    public ReflectedCallable computeReflected() {
        return ClassQualifiers.factory.reflectProperty(this);
    }

    @Override // ReadableProperty
    public Object getDelegate(Object receiver) {
        return ((ReadableProperty) getReflected()).getDelegate(receiver);
    }

    @Override // ReadableProperty
    public ReadableProperty.Getter getGetter() {
        return ((ReadableProperty) getReflected()).getGetter();
    }

    @Override // ReadableProperty
    public Object invoke(Object obj) {
        return get(obj);
    }
}
