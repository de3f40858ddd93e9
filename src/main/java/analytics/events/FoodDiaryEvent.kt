package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider
import co.torravel.mivemex.enums.MealType

/**
 * Events of the food diary's dashboard widget.
 */
sealed class FoodDiaryEvent(name: String) : NotificationEvent(name), PropertiesProvider {

    /** A meal of the widget picked, with what the patient did with it and the meal's type. */
    data class MealSelected(val origin: Origin, val mealType: MealType) : FoodDiaryEvent("click_food_diary_widget_meal") {

        enum class Origin(val value: String) {
            DONE("done"),
            LOG("log"),
        }

        override val properties: Set<EventProperty<Any?>>
            get() = setOf(
                EventProperty("action", origin.value),
                EventProperty("meal_type", mealType.apiName)
            )
    }
}
