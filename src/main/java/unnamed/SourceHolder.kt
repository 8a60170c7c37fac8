/*
 * Wraps one ActiveSessionHolder in a read-only property.
 */
package unnamed

class SourceHolder(val source: ActiveSessionHolder)
