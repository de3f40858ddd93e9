/*
 * A sealed family of click_food_diary_new_meal events that share one name and differ by their
 * action property. The single NewMealAddedEvent sends "add", while Save sends "save" along with
 * the meal type's apiName.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.JsonPropertiesProvider
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider
import co.torravel.mivemex.enums.MealType
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

sealed class PrivaVexEvent : NotificationEvent("click_food_diary_new_meal"), PropertiesProvider {
	object NewMealAddedEvent : PrivaVexEvent() {
		override val properties: Set<EventProperty<Any>>
			get() {
				return buildSet<EventProperty<Any>> {
					this.add(EventProperty("action", "add"))
				}

			}
	}

	data class Save(val mealType: MealType) : PrivaVexEvent(),
		JsonPropertiesProvider {
		/**
		 * Mirrors properties below with each value wrapped in JsonPrimitive, so both providers
		 * expose the same meal_type and action keys and values.
		 */
		override val jsonProperties: Set<EventProperty<JsonElement>>
			get() {
				return buildSet {
					this.add(EventProperty("meal_type", JsonPrimitive(mealType.apiName)))
					this.add(EventProperty("action", JsonPrimitive("save")))
				}
			}

		override val properties: Set<EventProperty<Any>>
			get() {
				return buildSet<EventProperty<Any>> {
					this.add(EventProperty("meal_type", mealType.apiName))
					this.add(EventProperty("action", "save"))
				}
			}
	}
}
