/*
 * Declares a class that implements Collector and adds no members of its own.
 */
package unnamed

class CollectorImpl : Collector
