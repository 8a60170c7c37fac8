/*
 * Builds a UserNumbersViewModel for a Koin scope. Seven collaborators are fixed at construction,
 * and the rest are resolved from the scope on each invoke. Every call therefore yields a new view
 * model that shares the stored objects with the ones built before it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

public final class UseCaseFactory implements Function2<Scope, ParametersHolder, UserNumbersViewModel> {
    public final Cache cache;
    public final Mapper mapper;
    public final Clock clock;
    public final Validator validator;
    public final VerificationDialogNavigation verificationDialogNavigation;
    public final Router router;
    public final NavigationActions navigationActions;

    public UseCaseFactory(Cache cache, Mapper mapper, Clock clock, Validator validator, VerificationDialogNavigation verificationDialogNavigation, Router router, NavigationActions navigationActions) {
        this.cache = cache;
        this.mapper = mapper;
        this.clock = clock;
        this.validator = validator;
        this.verificationDialogNavigation = verificationDialogNavigation;
        this.router = router;
        this.navigationActions = navigationActions;
    }

    @Override // kotlin.jvm.functions.Function2
    public UserNumbersViewModel invoke(Scope scope, ParametersHolder parametersHolder2) {
        // The argument order must match the view model's constructor. The stored cache, mapper,
        // clock and validator come first, then ten scope lookups from Repository through
        // SubscriptionLocalDataSource, and the three navigation objects last. Each lookup passes a
        // null qualifier and null parameters, so it resolves the scope's default definition for
        // that class. The ParametersHolder argument is never used.
        return new UserNumbersViewModel(cache, mapper, clock, validator, (Repository) scope.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null), (PhoneNumberFormatter) scope.get(Reflection.getOrCreateKotlinClass(PhoneNumberFormatter.class), null, null), (EventLogger) scope.get(Reflection.getOrCreateKotlinClass(EventLogger.class), null, null), (SyncHandler) scope.get(Reflection.getOrCreateKotlinClass(SyncHandler.class), null, null), (PhoneAuthRepository) scope.get(Reflection.getOrCreateKotlinClass(PhoneAuthRepository.class), null, null), (EventTracker) scope.get(Reflection.getOrCreateKotlinClass(EventTracker.class), null, null), (BannerInteractor) scope.get(Reflection.getOrCreateKotlinClass(BannerInteractor.class), null, null), (RemoteConfigRepository) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigRepository.class), null, null), (NumberStateFlow) scope.get(Reflection.getOrCreateKotlinClass(NumberStateFlow.class), null, null), (SubscriptionLocalDataSource) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionLocalDataSource.class), null, null), verificationDialogNavigation, router, navigationActions);
    }
}
