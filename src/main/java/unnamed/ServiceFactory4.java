/*
 * Dependency definition that builds the number-selection interactor from four collaborators
 * resolved from the scope by type, with no qualifier. The definition parameters are not used.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.ReflectionFactory;

public final class ServiceFactory4 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object parametersHolder) {
        DependencyScope scoped = (DependencyScope) scope;
        ParametersHolder parameters = (ParametersHolder) parametersHolder;
        // A new reflection factory is made on each invoke, only to turn each Java class into the
        // Kotlin class token the scope lookup expects.
        ReflectionFactory qualifierHolder = new ReflectionFactory();
        return new SelectNumberInteractorImpl(
                (SuspendDataSource) scoped.get(qualifierHolder.getOrCreateKotlinClass(SuspendDataSource.class), null, null),
                (ContactsTabHost) scoped.get(qualifierHolder.getOrCreateKotlinClass(ContactsTabHost.class), null, null),
                (Repository) scoped.get(qualifierHolder.getOrCreateKotlinClass(Repository.class), null, null),
                (TransferListener) scoped.get(qualifierHolder.getOrCreateKotlinClass(TransferListener.class), null, null)
        );
    }
}
