/*
 * Builds a new DoNotDisturbViewModel on each invoke from three stored objects and five resolved
 * from the Koin scope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

public final class UseCaseFactoryWithReader implements Function2<Scope, ParametersHolder, DoNotDisturbViewModel> {
    public final Cache cache;
    public final Clock clock;
    public final VerificationDialogNavigation verificationDialogNavigation;

    public UseCaseFactoryWithReader(Cache cache, Clock clock, VerificationDialogNavigation verificationDialogNavigation) {
        this.cache = cache;
        this.clock = clock;
        this.verificationDialogNavigation = verificationDialogNavigation;
    }

    @Override // kotlin.jvm.functions.Function2
    public DoNotDisturbViewModel invoke(Scope scope, ParametersHolder parametersHolder2) {
        // Stored and resolved arguments are interleaved to follow the constructor: four lookups,
        // then cache and clock, then SubscriptionLocalDataSource, then
        // verificationDialogNavigation. Lookups use no qualifier, and the parameters holder is
        // ignored.
        return new DoNotDisturbViewModel((DoNotDisturbScheduleRepository) scope.get(Reflection.getOrCreateKotlinClass(DoNotDisturbScheduleRepository.class), null, null), (Repository) scope.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null), (SyncManager) scope.get(Reflection.getOrCreateKotlinClass(SyncManager.class), null, null), (PhoneAuthRepository) scope.get(Reflection.getOrCreateKotlinClass(PhoneAuthRepository.class), null, null), cache, clock, (SubscriptionLocalDataSource) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionLocalDataSource.class), null, null), verificationDialogNavigation);
    }
}
