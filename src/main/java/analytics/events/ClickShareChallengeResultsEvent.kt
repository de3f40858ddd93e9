/*
 * Singleton event click_share_challenge_results with no data; it implements both the JSON and the
 * plain properties interfaces, and each getter returns an empty set.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.JsonPropertiesProvider
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider
import com.google.gson.JsonElement

public object ClickShareChallengeResultsEvent : NamedEvent(name = "click_share_challenge_results"), JsonPropertiesProvider, PropertiesProvider {
	override val jsonProperties: Set<EventProperty<JsonElement>>
		get() = setOf()

	override val properties: Set<EventProperty<Any>>
		get() = setOf()

}
