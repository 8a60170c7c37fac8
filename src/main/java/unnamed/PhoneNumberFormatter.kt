package unnamed

/** The phone number formatter ([ContactSource], PhoneNumberHelper) under the name the view models use. */
typealias PhoneNumberFormatter = ContactSource
