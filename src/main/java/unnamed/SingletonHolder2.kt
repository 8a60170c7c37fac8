/*
 * A singleton object that declares no members.
 */
package unnamed

object SingletonHolder2
