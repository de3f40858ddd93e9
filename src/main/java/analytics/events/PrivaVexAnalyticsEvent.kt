/*
 * Reports an action in the diary meal editor as a click_food_diary_meal notification event, with
 * the meal type's apiName and the action's value as its properties.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider
import co.torravel.mivemex.enums.MealType

/**
 * A patient's action in the diary meal editor, with the meal's type.
 */
data class PrivaVexAnalyticsEvent(val mealType: MealType, val action: Action) :
    NotificationEvent("click_food_diary_meal"), PropertiesProvider {

    enum class Action(val value: String) {
        ADD_NEW_HOUR("add_new_hour"),
        SAVE_ADD_FOOD("save_add_food"),
        SAVE_SWAP_FOOD("save_swap_food"),
    }

    /**
     * buildSet adds meal_type before action. Because the set is typed EventProperty<Any>, neither
     * value may be null.
     */
    override val properties: Set<EventProperty<Any>>
        get() = buildSet {
            add(EventProperty("meal_type", mealType.apiName))
            add(EventProperty("action", action.value))
        }
}
