/*
 * A banner paywall event that carries only the tag it is given.
 */
package unnamed

class NamedTag(tag: String) : PaywallEvent.BannerEvent(tag)
