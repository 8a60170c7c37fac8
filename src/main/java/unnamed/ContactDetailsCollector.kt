/*
 * Turns each non-null contact record from an upstream flow into a contact-details screen model and
 * passes it to the downstream collector. On every emission it reads the name formatter, phone
 * number formatter and business flag from the supplied view model.
 */
package unnamed

import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsViewModel
import com.belrelix.second.phone.core.ui.model.ImageUi
import kotlinx.coroutines.flow.FlowCollector

internal class ContactDetailsCollector(
    private val collector: FlowCollector<ContactDetailsUi>,
    private val mapper: ContactDetailsViewModel
) : FlowCollector<FullContactInfo?> {

    override suspend fun emit(value: FullContactInfo?) {
        // Null records are dropped, so downstream receives nothing for them.
        if (value == null) return
        val numbers = value.phoneNumbers
        val name = mapper.nameFormatter.joinNameParts(
            value.firstName,
            value.lastName,
            numbers
        )
        val items = numbers.map { phoneNumber ->
            val formatted = mapper.phoneNumberFormatter.formatSuspend(phoneNumber, false)
            ItemModel(
                phoneNumber = formatted,
                rawPhoneNumber = phoneNumber,
                isBusiness = mapper.isBusinessFlow
            )
        }
        val ui = ContactDetailsUi(
            contactId = value.id,
            contactImage = value.photoPath?.let { path ->
                ImageUi.ImagePath(path)
            } ?: DefaultImages.defaultAvatar,
            name = name,
            isRemote = value.isRemoteContact,
            items = items
        )
        collector.emit(ui)
    }

}
