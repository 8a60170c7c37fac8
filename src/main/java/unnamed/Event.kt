package unnamed

/** A value that is published once, such as an error that a screen shows one time. */
class Event<T>(val content: T)
