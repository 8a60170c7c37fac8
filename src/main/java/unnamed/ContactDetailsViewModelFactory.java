/*
 * Two-argument function that builds a new ContactDetailsViewModel on each call. Eight navigation
 * and helper objects are fixed at construction. The ContactDetailsArgs come from the call's
 * parameters, and thirteen more dependencies are looked up in the given Scope by class. The two
 * function arguments must be a Scope and a ParametersHolder, in that order, or the casts fail.
 */
package unnamed;

import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsArgs;

import kotlin.jvm.functions.Function2;

public final class ContactDetailsViewModelFactory implements Function2 {
    /**
     * These eight values are captured once and shared by every view model this factory creates.
     * The scope lookups below, by contrast, run again on each call.
     */
    public final ChatNavigationAction chatNavigationAction;
    public final Cache cache;
    public final Mapper mapper;
    public final ToNumberSelectionAction toNumberSelectionAction;
    public final CallActivityNavigator callActivityNavigator;
    public final VerificationDialogNavigation verificationDialogNavigation;
    public final NavigationAction navigationAction;
    public final VerificationNavigationAction verificationNavigationAction;

    public ContactDetailsViewModelFactory(ChatNavigationAction chatNavigationAction, Cache cache, Mapper mapper, ToNumberSelectionAction toNumberSelectionAction, CallActivityNavigator callActivityNavigator, VerificationDialogNavigation verificationDialogNavigation, NavigationAction navigationAction, VerificationNavigationAction verificationNavigationAction) {
        this.chatNavigationAction = chatNavigationAction;
        this.cache = cache;
        this.mapper = mapper;
        this.toNumberSelectionAction = toNumberSelectionAction;
        this.callActivityNavigator = callActivityNavigator;
        this.verificationDialogNavigation = verificationDialogNavigation;
        this.navigationAction = navigationAction;
        this.verificationNavigationAction = verificationNavigationAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder params = (ParametersHolder) o1;
        ClassReferences references = ClassQualifiers.qualifiers;
        // The args must be the first entry, index 0, of the parameters supplied by the caller.
        ContactDetailsArgs contactDetailsArgs = (ContactDetailsArgs) params.get(0, references.classReference(ContactDetailsArgs.class));
        // Each lookup asks the scope by class reference only, with null for both other arguments.
        // A missing dependency fails inside scope.get before any view model is made.
        ContactRepository contactRepository = (ContactRepository) scope.get(references.classReference(ContactRepository.class), null, null);
        Repository repository = (Repository) scope.get(references.classReference(Repository.class), null, null);
        PhoneNumberValidator phoneNumberValidator = (PhoneNumberValidator) scope.get(references.classReference(PhoneNumberValidator.class), null, null);
        PhoneAuthRepository phoneAuthRepository = (PhoneAuthRepository) scope.get(references.classReference(PhoneAuthRepository.class), null, null);
        WhitelistApi whitelistApi = (WhitelistApi) scope.get(references.classReference(WhitelistApi.class), null, null);
        CallerIdUseCase callerIdUseCase = (CallerIdUseCase) scope.get(references.classReference(CallerIdUseCase.class), null, null);
        PhoneNumberFormatter contactSource = (PhoneNumberFormatter) scope.get(references.classReference(PhoneNumberFormatter.class), null, null);
        ContactNameFormatter contactNameFormatter = (ContactNameFormatter) scope.get(references.classReference(ContactNameFormatter.class), null, null);
        MessageStore messageStore = (MessageStore) scope.get(references.classReference(MessageStore.class), null, null);
        SuspendDataSource suspendDataSource = (SuspendDataSource) scope.get(references.classReference(SuspendDataSource.class), null, null);
        RemoteConfigRepository remoteConfigRepository = (RemoteConfigRepository) scope.get(references.classReference(RemoteConfigRepository.class), null, null);
        SubscriptionLocalDataSource subscriptionLocalDataSource = (SubscriptionLocalDataSource) scope.get(references.classReference(SubscriptionLocalDataSource.class), null, null);
        NumberStateFlow numberStateFlow = (NumberStateFlow) scope.get(references.classReference(NumberStateFlow.class), null, null);
        // Arguments are positional. The captured fields are interleaved with scope results, and
        // the PhoneNumberFormatter goes in as contactSource, so this order must follow
        // ContactDetailsViewModel's parameter list exactly.
        return new ContactDetailsViewModel(contactDetailsArgs, contactNameFormatter, contactRepository, repository, phoneNumberValidator, callerIdUseCase, phoneAuthRepository, whitelistApi, this.chatNavigationAction, this.cache, this.mapper, this.toNumberSelectionAction, this.callActivityNavigator, contactSource, messageStore, suspendDataSource, remoteConfigRepository, subscriptionLocalDataSource, this.verificationDialogNavigation, numberStateFlow, this.navigationAction, this.verificationNavigationAction);
    }
}
