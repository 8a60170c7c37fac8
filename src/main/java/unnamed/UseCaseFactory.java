package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Builds a new UserNumbersViewModel on every call. Values captured at construction are passed as
 * they are, and the other ten dependencies are resolved from the scope.
 */
public final class UseCaseFactory implements Function2<Scope, ParametersHolder2, UserNumbersViewModel> {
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

    /**
     * The parameter holder is ignored. The arguments must stay in the view model constructor's
     * order, because several of them are resolved by class and a swapped pair of the same type
     * would still compile.
     */
    @Override // kotlin.jvm.functions.Function2
    public UserNumbersViewModel invoke(Scope scope, ParametersHolder2 parametersHolder2) {
        return new UserNumbersViewModel(cache, mapper, clock, validator, (Repository) scope.resolve(ClassQualifiers.INSTANCE.qualifierOf(Repository.class), null, null), (ContactSource) scope.resolve(ClassQualifiers.INSTANCE.qualifierOf(ContactSource.class), null, null), (EventLogger) scope.resolve(ClassQualifiers.INSTANCE.qualifierOf(EventLogger.class), null, null), (SyncHandler) scope.resolve(ClassQualifiers.INSTANCE.qualifierOf(SyncHandler.class), null, null), (PhoneAuthRepository) scope.resolve(ClassQualifiers.INSTANCE.qualifierOf(PhoneAuthRepository.class), null, null), (EventTracker) scope.resolve(ClassQualifiers.INSTANCE.qualifierOf(EventTracker.class), null, null), (BillingManager) scope.resolve(ClassQualifiers.INSTANCE.qualifierOf(BillingManager.class), null, null), (RemoteConfigRepository) scope.resolve(ClassQualifiers.INSTANCE.qualifierOf(RemoteConfigRepository.class), null, null), (NumberStateFlow) scope.resolve(ClassQualifiers.INSTANCE.qualifierOf(NumberStateFlow.class), null, null), (SubscriptionLocalDataSource) scope.resolve(ClassQualifiers.INSTANCE.qualifierOf(SubscriptionLocalDataSource.class), null, null), verificationDialogNavigation, router, navigationActions);
    }
}
