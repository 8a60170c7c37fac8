/*
 * View model that records an onboarding view event (info step 3, old experiment arm) when it is
 * created.
 */
package unnamed

class CallsScreenViewModel(
    countryFragmentFactory: CountryFragmentFactory,
    dependencies: ViewModelDependencies,
    @JvmField val analytics: ResourceProvider,
    @JvmField val navigator: TokenStorage,
    @JvmField val settings: CallLogRepository,
    @JvmField val logger: ContactsRepository
) : BaseViewModel() {

    init {
        eventTracker().track(
            OnboardingEvent.ViewOnboarding(
                OnboardingEvent.InfoType.INFO_3,
                OnboardingEvent.ON_BOARDING_EXPERIMENT.OLD
            )
        )
        SharedFlowFactory.create(0, 0, 6)
        MutableFlowFactory.create(false)
    }

    /**
     * Back hides the whole app instead of moving to a previous screen.
     */
    override fun goBack() {
        navigate(NavEvent.HideApp)
    }
}
