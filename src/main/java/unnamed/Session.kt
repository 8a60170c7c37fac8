package unnamed

/**
 * A number of the user's account as the number repositories hand it on: the same model as
 * [UserPhoneNumber], under the name its callers use.
 */
typealias Session = UserPhoneNumber
