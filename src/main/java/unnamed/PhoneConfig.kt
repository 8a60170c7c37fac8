package unnamed

/**
 * The phone settings that the message store and the home tab take as a dependency; neither reads
 * a member of it yet.
 */
interface PhoneConfig
