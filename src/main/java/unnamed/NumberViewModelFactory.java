/*
 * Dependency-injection factory function. Given a Scope and the injection parameters, it takes
 * SetNumberArgs from the first parameter and resolves eight dependencies from the scope by class.
 * It then builds a SetNumberViewModel from these together with the two navigation objects captured
 * at construction. A new view model is created on every invocation.
 */
package unnamed;

import com.belrelix.second.phone.feature.number.ui.v2.last.SetNumberArgs;

import kotlin.jvm.functions.Function2;

public final class NumberViewModelFactory implements Function2 {
    public final SubscriptionNavigationMapper navigator;
    public final VerificationDialogNavigation analytics;

    public NumberViewModelFactory(SubscriptionNavigationMapper navigator, VerificationDialogNavigation analytics) {
        this.navigator = navigator;
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(Object receiver, Object hooks) {
        Scope scope = (Scope) receiver;
        InjectionParameters parameters = (InjectionParameters) hooks;

        // The caller must supply SetNumberArgs as the parameter at position 0; elementAt checks it
        // against that class.
        SetNumberArgs args = (SetNumberArgs) parameters.elementAt(0, ClassQualifiers.factory.kotlinClass(SetNumberArgs.class));

        // Each dependency is looked up by its Kotlin class alone, with both extra arguments passed
        // as null.
        NumbersRepository numbersRepository = (NumbersRepository) scope.get(ClassQualifiers.factory.kotlinClass(NumbersRepository.class), null, null);
        ResourceProvider resourceProvider = (ResourceProvider) scope.get(ClassQualifiers.factory.kotlinClass(ResourceProvider.class), null, null);
        PhoneNumberFormatter contactSource = (PhoneNumberFormatter) scope.get(ClassQualifiers.factory.kotlinClass(PhoneNumberFormatter.class), null, null);
        SuspendDataSource suspendDataSource = (SuspendDataSource) scope.get(ClassQualifiers.factory.kotlinClass(SuspendDataSource.class), null, null);
        EntryRepository entryRepository = (EntryRepository) scope.get(ClassQualifiers.factory.kotlinClass(EntryRepository.class), null, null);
        AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) scope.get(ClassQualifiers.factory.kotlinClass(AnalyticsTracker2.class), null, null);
        EventLogger eventLogger = (EventLogger) scope.get(ClassQualifiers.factory.kotlinClass(EventLogger.class), null, null);
        SubscriptionLocalDataSource subscriptionDataSource = (SubscriptionLocalDataSource) scope.get(ClassQualifiers.factory.kotlinClass(SubscriptionLocalDataSource.class), null, null);

        // The argument order must match the constructor: the captured navigator goes 9th and
        // analytics goes 11th, between the scope-resolved dependencies.
        return new SetNumberViewModel(
                args,
                numbersRepository,
                resourceProvider,
                contactSource,
                suspendDataSource,
                entryRepository,
                analyticsTracker,
                eventLogger,
                navigator,
                subscriptionDataSource,
                analytics
        );
    }
}
