/*
 * Turns the DataStore's preference snapshots into the onboarding-passed flag: each collection
 * wraps its collector, so every snapshot yields one Boolean.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnboardingShownFlow(
    private val messageFlow: Flow<Any?>
) : Flow<Boolean> {
 override suspend fun collect(collector: FlowCollector<Boolean>) {
  val mute = Collector(collector)
  this.messageFlow.collect(mute)
 }

 internal class Collector(
     private val downstream: FlowCollector<Boolean>
 ) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
   // A snapshot without the key, as before refresh first writes it, counts as not passed.
   val freeMic = (value as Preferences)[OnboardingPrefsKeys.onboardingShown] ?: false
   this.downstream.emit(freeMic)
  }
 }
}
