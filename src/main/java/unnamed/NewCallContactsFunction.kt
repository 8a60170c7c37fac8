package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi

/**
 * Function to fetch contacts based on search criteria.
 *
 * @param viewModel The view model that provides access to contacts, messages and preferences.
 */
class NewCallContactsFunction(
  private val viewModel: NewCallBottomSheetViewModel,
) {

  /**
   * Suspends function to invoke the search for contacts.
   *
   * @param criteria The search criteria that includes the query and other parameters.
   * @param number A [Session] object containing contact information for comparison.
   * @return A list of [ContactItem] that matches the search criteria.
   */
  suspend operator fun invoke(
    criteria: RecentCallDb,
    number: Session?,
  ): List<ContactItem> = buildList contacts@ {
    // query drives both the contact lookup and the call filter, even when a session number drives
    // the call lookup.
    var query = criteria.input.number
    // The prefix is joined with no separator, so "1" and "555" give "1555". The blank check tests
    // only the bare number.
    criteria.input.countryCode?.let { prefix -> query = "$prefix$query" }

    // If the input is blank, return an empty list.
    if (criteria.input.number.isBlank()) return@contacts

    // Retrieve contacts that match the query and add them to the result list.
    addAll(elements = viewModel.analytics
      .fetchContactsByQuery(query)
      .sortedWith(comparator = ContactNameComparator())
      .map { contact ->
        val fullName = viewModel.preferences.formatName(
          firstName = contact.firstName,
          lastName = contact.lastName,
          numbers = contact.phoneNumbers
        )
        // A local copy lets the null check below smart-cast it for ImagePath.
        val photoPath = contact.photoPath
        val icon = when {
          photoPath.isNullOrEmpty() -> DefaultImages.defaultAvatar
          else -> ImageUi.ImagePath(photoPath)
        }
        // Entries with equal text collapse to the first in sorted order. Address-book matches
        // count as registered and call-history ones do not.
        ContactItem.Contact(
          key = contact.id,
          icon = icon,
          text = fullName.textFrom(),
          isRegistered = true,
        )
      }.distinctBy(ContactItem.Contact::text))

    // Determine the salient number based on the provided session.
    val salientNumber = number?.number ?: query

    // Retrieve call contacts based on the salient number and add them to the result list.
    addAll(elements = viewModel.messageBus
      .findCallByNumber(partialNumber = salientNumber)
      .sortedWith(comparator = SortKeyComparator()) // Sort by date
      .filter(predicate = { call -> call.contactPhoneNumber.contains(other = query) })
      .map { contact ->
        ContactItem.Contact(
          key = contact.id,
          icon = DefaultImages.defaultAvatar,
          text = AlertText.Plain(contact.contactPhoneNumber.ltr()),
          isRegistered = false,
        )
      }
      .distinctBy(ContactItem.Contact::text)
    )

    // Add additional action items if the query is not blank.
    if (!query.isBlank()) {
      // Fixed negative keys mark the two action rows, which always come after every contact row.
      add(
        element = ContactItem.Action(
          key = -1L,
          icon = ImageUi.ImageRes(R.drawable.ic_add_account),
          text = AlertText.TextRes(R.string.fab_call_create_new_contact)
        )
      )
      add(
        element = ContactItem.Action(
          key = -2L,
          icon = ImageUi.ImageRes(R.drawable.ic_keypad_message),
          text = AlertText.TextRes(R.string.fab_call_send_a_message)
        )
      )
    }
  }

  /**
   * Comparator for sorting contacts by name.
   *
   * Sorts contacts based on their display names (first name, last name, or phone numbers).
   */
  private class ContactNameComparator : Comparator<FullContactInfo> {

    /**
     * Last name is used only when first name is null, not when it is empty, and the chosen key is
     * lowercased.
     */
    override fun compare(
      oa: FullContactInfo,
      ob: FullContactInfo,
    ): Int = compareNullable(
      a = oa.firstName?.lowercase() ?: (oa.lastName
        ?: oa.phoneNumbers.firstOrNull())?.lowercase(),
      b = ob.firstName?.lowercase() ?: (ob.lastName
        ?: ob.phoneNumbers.firstOrNull())?.lowercase(),
    )
  }

  /**
   * Comparator for sorting calls by date.
   *
   * Sorts calls by their dates in ascending order.
   */
  private class SortKeyComparator : Comparator<UserCall> {

    /**
     * After this sort, distinctBy keeps the call with the earliest date for each number.
     */
    override fun compare(
      oa: UserCall,
      ob: UserCall,
    ): Int = compareNullable(
      a = oa.date,
      b = ob.date,
    )
  }
}
