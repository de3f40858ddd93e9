/*
 * Declares how callers subscribe and unsubscribe Consumer callbacks that receive a Configuration
 * on each change.
 */
package app.config.listeners

import android.content.res.Configuration
import androidx.core.util.Consumer

interface ConfigurationChangeListenerRegistry {
    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)

    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}
