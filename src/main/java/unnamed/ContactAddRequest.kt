package unnamed

import com.belrelix.second.phone.core.api.model.request.SendContactRequest

/** The contact request (SendContactRequest) under the name the contacts API client uses. */
typealias ContactAddRequest = SendContactRequest
