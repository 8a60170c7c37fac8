package unnamed

/**
 * Adds no members, so subclasses implement all of InputValidator.
 */
abstract class BaseRegistration : InputValidator
