/*
 * Cold flow that maps upstream contact records to contact-details screen models; each collect
 * starts a fresh upstream collection through a new ContactDetailsCollector, which drops null
 * records.
 */
package unnamed

import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContactDetailsFlow(
    private val upstream: Flow<FullContactInfo?>,
    private val mapper: ContactDetailsViewModel
) : Flow<ContactDetailsUi> {

    override suspend fun collect(collector: FlowCollector<ContactDetailsUi>) {
        upstream.collect(
            ContactDetailsCollector(collector, mapper)
        )
    }

}
