package analytics.events2

import com.google.gson.h

/**
 * Property values are typed as h rather than Any.
 */
interface JsonPropertiesProvider {
    val jsonProperties: Set<EventProperty<h>>
}
