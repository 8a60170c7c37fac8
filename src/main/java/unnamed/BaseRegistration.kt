package unnamed

/**
 * Adds no members, so subclasses implement all of Registration.
 */
abstract class BaseRegistration : Registration
