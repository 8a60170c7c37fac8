/*
 * Flow body that fetches the contact for the view model's args id and emits that single result to
 * the collector.
 */
package unnamed

import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ContactDetailsSuspendLambda(
    val viewModel: ContactDetailsViewModel
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(viewModel.phoneNumberRepository.fetchContact(viewModel.args.id))
    }
}
