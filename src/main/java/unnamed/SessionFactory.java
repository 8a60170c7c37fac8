package unnamed;

import kotlin.jvm.functions.Function2;

public final class SessionFactory implements Function2 {

    public final int kind;

    public SessionFactory(int key) {
        this.kind = key;
    }

    @Override
    public final Object invoke(Object key, Object params) {
        // Kind 0 builds a SimpleDependency. Any other kind builds a FeatureViewModel from
        // parameters 0 and 2 and three instances that manager resolves.
        int flags = kind;
        sn6 manager = (sn6) key;
        xj5 parameters = (xj5) params;
        switch (flags) {
            case 0:
                // getClass() only serves as a null check here and throws NullPointerException for
                // a null argument.
                manager.getClass();
                parameters.getClass();
                return new SimpleDependency();
            default:
                manager.getClass();
                parameters.getClass();
                QualifierHolder runtime = ClassQualifiers.holder;
                // The indexes must match the order in which callers pack the parameters. Parameter
                // 1 must be a Boolean, but the model only checks it for null.
                String text = (String) parameters.a(0, runtime.classFor(String.class));
                ((Boolean) parameters.a(1, runtime.classFor(Boolean.class))).getClass();
                boolean enabled = (Boolean) parameters.a(2, runtime.classFor(Boolean.class));
                return new FeatureViewModel(text, enabled,
                        (RecorderSession) manager.e(runtime.classFor(RecorderSession.class), null, null),
                        (ContactSource) manager.e(runtime.classFor(ContactSource.class), null, null),
                        (NameLookup) manager.e(runtime.classFor(NameLookup.class), null, null));
        }
    }
}
