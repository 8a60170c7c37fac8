/*
 * An Error subclass holding only a message, so catch blocks for Exception won't catch it.
 */
package unnamed

class FatalBillingError(message: String) : Error(message)
