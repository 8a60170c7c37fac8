package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Builds a ReferralInfoProvider from the scope's AuthRepository4 and Repository. The parameters
 * are only null-checked.
 */
public final class ReferralInfoProviderFactory implements Function2 {
   @Override
   public Object invoke(Object scope, Object params) {
      DependencyScope dependencyScope = (DependencyScope)scope;
      InjectionParameters parameters = (InjectionParameters)params;
      // The getClass() calls act as null checks before any lookup.
      dependencyScope.getClass();
      parameters.getClass();
      ClassReferenceFactory factory;
      return new ReferralInfoProvider(
         (AuthRepository4)dependencyScope.get((factory = ClassQualifiers.factory).classReference(AuthRepository4.class), null, null),
         (Repository)dependencyScope.get(factory.classReference(Repository.class), null, null)
      );
   }
}
