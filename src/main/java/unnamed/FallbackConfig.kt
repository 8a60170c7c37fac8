/*
 * Declares a ConfigBase subclass that adds nothing of its own.
 */
package unnamed

class FallbackConfig : ConfigBase()
