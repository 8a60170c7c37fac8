package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Верификация номера телефона
 */
internal class VerificationNumberFlow(private val upstream: StateFlow2<PhoneNumberInput>) : Flow2<CountryCodeUi> {
      /**
       * Each PhoneNumberInput from upstream becomes one CountryCodeUi for collector.
       */
      override suspend fun collect(collector: FlowCollector<CountryCodeUi>) {
          upstream.collect(VerificationNumberCollector(collector))
      }
  }
