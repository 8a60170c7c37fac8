/*
 * Declares adding and removing callbacks that receive Configuration values.
 */
package unnamed

import android.content.res.Configuration

interface ConfigurationListenerHost {

    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)

    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}
