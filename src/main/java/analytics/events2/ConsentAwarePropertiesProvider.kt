package analytics.events2

import com.google.gson.h

/**
 * Has the same jsonProperties signature as JsonPropertiesProvider, so one property satisfies both.
 */
interface ConsentAwarePropertiesProvider {
    val jsonProperties: Set<EventProperty<h>>
    val isEnabled: Boolean
}
