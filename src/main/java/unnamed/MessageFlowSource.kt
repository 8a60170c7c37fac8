/*
 * Declares a MessageSource subtype that adds no members of its own.
 */
package unnamed

interface MessageFlowSource : MessageSource
