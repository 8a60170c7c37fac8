/*
 * A single shared CharArrayPool object that adds no members.
 */
package unnamed

object DefaultEmptyHolder : CharArrayPool()
