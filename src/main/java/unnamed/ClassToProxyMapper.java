/*
 * Maps a reflected type to a wrapped serializer descriptor. A fallback adapter from
 * TypeAdapterResolver comes first, an interface type with no fallback gets a new
 * PolymorphicSerializerImpl, and any other type yields null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ClassToProxyMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ReflectedType kClass = (ReflectedType) obj;
        ValueAdapter adapter = TypeAdapterResolver.findFallbackAdapter(kClass);
        if (adapter == null) {
            if (AnnotationReflector.javaClassOf(kClass).isInterface()) {
                adapter = new PolymorphicSerializerImpl(kClass);
            } else {
                adapter = null;
            }
        }
        if (adapter != null) {
            // Only a found or newly built adapter is wrapped.
            return FlowUtilsKt.wrapDescriptor(adapter);
        }
        return null;
    }
}
