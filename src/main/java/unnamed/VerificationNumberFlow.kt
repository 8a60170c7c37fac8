/*
 * Maps a StateFlow of phone number input to CountryCodeUi values through a
 * VerificationNumberCollector. Because a StateFlow never completes, collection only ends on
 * cancellation.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Верификация номера телефона
 */
internal class VerificationNumberFlow(private val upstream: StateFlow<PhoneNumberInput>) : Flow<CountryCodeUi> {
      override suspend fun collect(collector: FlowCollector<CountryCodeUi>) {
          upstream.collect(VerificationNumberCollector(collector))
      }
  }
