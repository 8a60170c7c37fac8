/*
 * Makes SettingsBase instantiable as is, with nothing added or overridden.
 */
package unnamed

class DefaultSettings : SettingsBase()
