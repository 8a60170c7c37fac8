package unnamed

import com.belrelix.second.phone.feature.subscription.ui.tariffs.TariffPlansFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Configures collection of states from the tariff plans view model
 */
internal class TariffPlansSetupCollector(private val fragment: TariffPlansFragment) {

    /**
     * Launches a collector for each state
     */
    fun collect(scope: CoroutineScope) {
        // subscribe to state that represents the from and to countries
        scope.launch {
            // A collect call only returns when its source completes, so each source gets its own
            // launch; one coroutine would block every collect after the first.
            val source = fragment.viewModel2.countries
            // Both flags and both country names refresh together on every emission.
            source.collect { countries ->
                ImageViewBinder.bind(fragment.binding21.fromFlag,
                countries.fromCountry.flag,
                ImageCallback()
                )
                setModelText(fragment.binding21.fromCountry, countries.fromCountry.country)
                ImageViewBinder.bind(fragment.binding21.toFlag,
                countries.toCountry.flag,
                ImageCallback()
                )
                setModelText(fragment.binding21.toCountry, countries.toCountry.country)
            }
        }

        // subscribe to source of tariff plans state
        scope.launch {
            fragment.viewModel2.benefits.collect {
                setModelText(fragment.binding21.secondView, it.second)
                setModelText(fragment.binding21.firstView ,it.first)
                setModelText(fragment.binding21.thirdView, it.third)
                setModelText(fragment.binding21.fourthView, it.fourth)
            }
        }

        // subscribe to source of alert text
        scope.launch {
            // Each emitted alert text replaces the previous one in the same view.
            fragment.viewModel2.alerts.collect {
                setModelText(fragment.binding21.alert, it)
            }
        }
    }
}
