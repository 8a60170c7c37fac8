/*
 * Declares an abstract base type that implements Named and adds no members.
 */
package unnamed

abstract class BaseEntry : Named
