/*
 * Concrete StringPair built from two strings, adding nothing of its own.
 */
package unnamed

class StringPairHolder(first: String, second: String) : StringPair(first, second)
