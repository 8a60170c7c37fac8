package unnamed;

import kotlin.jvm.functions.Function2;

public final class DependencyFactory8 implements Function2
{
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Scope scope = (Scope)o;
        ParametersHolder2 parametersHolder2 = (ParametersHolder2)o2;
        scope.getClass();
        parametersHolder2.getClass();
        return new NewMessageNotifier(ModelMapper.fromScope(scope), (MessageSender)scope.get(ClassQualifiers.factory.classOf(MessageSender.class), null, null));
    }
}
