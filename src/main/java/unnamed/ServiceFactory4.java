package unnamed;

import kotlin.jvm.functions.Function2;

public final class ServiceFactory4 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object parametersHolder) {
        DependencyScope scoped = (DependencyScope) scope;
        ParametersHolder2 parameters = (ParametersHolder2) parametersHolder;
        QualifierHolder qualifierHolder = ClassLookup.factory;
        // All four dependencies come from the scope without a qualifier, in the order
        // SelectNumberInteractorImpl's constructor expects.
        return new SelectNumberInteractorImpl(
                (SuspendDataSource) scoped.resolve(qualifierHolder.classOf(SuspendDataSource.class), null, null),
                (ContactsTabHost) scoped.resolve(qualifierHolder.classOf(ContactsTabHost.class), null, null),
                (Repository) scoped.resolve(qualifierHolder.classOf(Repository.class), null, null),
                (TransferListener) scoped.resolve(qualifierHolder.classOf(TransferListener.class), null, null)
        );
    }
}
