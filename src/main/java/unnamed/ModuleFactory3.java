package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Koin-style definition factory. The kind field picks which object invoke builds.
 */
public final class ModuleFactory3 implements Function2 {
    public final int kind;

    public ModuleFactory3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Scope scope = (Scope) obj;
        ParametersHolder2 parametersHolder = (ParametersHolder2) obj2;
        switch (kind) {
            case 0:
                // Calling getClass() on a null scope or parameters object throws
                // NullPointerException before any lookup happens.
                scope.getClass();
                parametersHolder.getClass();
                ClassReferenceFactory classReferenceFactory = ClassQualifiers.factory;
                // Each dependency is resolved from the scope with no qualifier and no parameters.
                // Lookup fails if a type is not registered.
                ContactDataSource contactDataSource = (ContactDataSource) scope.get(classReferenceFactory.getKotlinClass(ContactDataSource.class), null, null);
                RecentsDataSource recentsDataSource = (RecentsDataSource) scope.get(classReferenceFactory.getKotlinClass(RecentsDataSource.class), null, null);
                return new ContactSyncRepository(contactDataSource, recentsDataSource, (SuspendProvider) scope.get(classReferenceFactory.getKotlinClass(SuspendProvider.class), null, null), (AccountProvider) scope.get(classReferenceFactory.getKotlinClass(AccountProvider.class), null, null), (NumberFormatter3) scope.get(classReferenceFactory.getKotlinClass(NumberFormatter3.class), null, null), (FileResolver2) scope.get(classReferenceFactory.getKotlinClass(FileResolver2.class), null, null));
            // Any kind other than 0 builds the ad loader, which needs no dependencies.
            default:
                scope.getClass();
                parametersHolder.getClass();
                return new InterstitialAdLoader2();
        }
    }
}
