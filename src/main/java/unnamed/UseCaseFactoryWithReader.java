package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Builds a new DoNotDisturbViewModel on each call. The cache, clock and navigation are captured
 * once, and the rest is resolved from the scope.
 */
public final class UseCaseFactoryWithReader implements Function2<Scope, ParametersHolder2, DoNotDisturbViewModel> {
    public final Cache cache;
    public final Clock clock;
    public final VerificationDialogNavigation verificationDialogNavigation;

    public UseCaseFactoryWithReader(Cache cache, Clock clock, VerificationDialogNavigation verificationDialogNavigation) {
        this.cache = cache;
        this.clock = clock;
        this.verificationDialogNavigation = verificationDialogNavigation;
    }

    @Override // kotlin.jvm.functions.Function2
    public DoNotDisturbViewModel invoke(Scope scope, ParametersHolder2 parametersHolder2) {
        // The argument order must match the view model constructor exactly.
        return new DoNotDisturbViewModel((DoNotDisturbScheduleRepository) scope.resolve(ClassQualifiers.INSTANCE.qualifierOf(DoNotDisturbScheduleRepository.class), null, null), (Repository) scope.resolve(ClassQualifiers.INSTANCE.qualifierOf(Repository.class), null, null), (SyncManager) scope.resolve(ClassQualifiers.INSTANCE.qualifierOf(SyncManager.class), null, null), (PhoneAuthRepository) scope.resolve(ClassQualifiers.INSTANCE.qualifierOf(PhoneAuthRepository.class), null, null), cache, clock, (SubscriptionLocalDataSource) scope.resolve(ClassQualifiers.INSTANCE.qualifierOf(SubscriptionLocalDataSource.class), null, null), verificationDialogNavigation);
    }
}
