/*
 * Singleton event reported under the name visit_screen_edit_food_diary_meal_component, carrying an
 * always empty properties set.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

public object VisitScreenEditPrivaVexBelteDorEvent : NamedEvent(name = "visit_screen_edit_food_diary_meal_component"), PropertiesProvider {
	override val properties: Set<EventProperty<Any>>
		get() = setOf()

}
