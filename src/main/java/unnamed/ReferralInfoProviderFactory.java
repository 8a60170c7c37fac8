/*
 * Acts as a Koin definition function. Both dependencies are resolved from the given scope by their
 * Kotlin class, with no qualifier and no extra parameters, and a new ReferralInfoProvider is
 * returned on each call, so no instance is cached here.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds a ReferralInfoProvider from the scope's UserIdRepository and Repository. The parameters
 * are only null-checked.
 */
public final class ReferralInfoProviderFactory implements Function2 {
   @Override
   public Object invoke(Object scope, Object params) {
      Scope dependencyScope = (Scope)scope;
      ParametersHolder parameters = (ParametersHolder)params;
      dependencyScope.getClass();
      parameters.getClass();
      return new ReferralInfoProvider(
         (UserIdRepository)dependencyScope.get(Reflection.getOrCreateKotlinClass(UserIdRepository.class), null, null),
         (Repository)dependencyScope.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null)
      );
   }
}
