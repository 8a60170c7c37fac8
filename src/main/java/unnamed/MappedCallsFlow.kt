/*
 * Turns a state flow of recent-call records into bottom-sheet UI models. Collecting
 * MappedCallsFlow collects the upstream through MappingCollector, which converts each record as it
 * arrives and passes it downstream.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.ImageUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class MappedCallsFlow(val upstream: MutableStateFlow<RecentCallDb>) :
    Flow<NewCallBottomSheetUi> {

    override suspend fun collect(collector: FlowCollector<NewCallBottomSheetUi>) {
        // This never returns normally, because collecting a state flow does not complete.
        upstream.collect(MappingCollector(collector))
    }

    class MappingCollector(val collector: FlowCollector<NewCallBottomSheetUi>) :
        FlowCollector<RecentCallDb> {
        override suspend fun emit(value: RecentCallDb) {
            val recentCallInfo =
                RecentCallInfo(
                    phoneNumber = value.number.toString(),
                    callTime = value.callTime,
                    name = value.name
                )

            // Uses the flag image for the number's country ISO code; a missing country or ISO code
            // falls back to the no_flag drawable.
            val flagPainter =
                value.number.country?.countryIso?.let { iso ->
                    FlagImages.flagImagePath(iso)
                } ?: ImageUi.ImageRes(R.drawable.no_flag)

            collector.emit(
                NewCallBottomSheetUi(
                    recentCallInfo = recentCallInfo,
                    flagCodeImage = flagPainter
                )
            )
        }
    }
}
