/*
 * An empty SqliteStatement implementation with no members of its own.
 */
package unnamed

class Placeholder : SqliteStatement
