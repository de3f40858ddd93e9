/*
 * Reports a choice in a diary meal's menu as a click_food_diary_meal_menu notification event with
 * two properties: the meal type's apiName and the action's value.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider
import co.torravel.mivemex.enums.MealType

/**
 * An option the patient picks in a diary meal's menu, with the meal's type.
 */
data class MealAnalyticsEvent(val mealType: MealType, val action: Action) :
    NotificationEvent("click_food_diary_meal_menu"), PropertiesProvider {

    enum class Action(val value: String) {
        I_DID_NOT_EAT_THESE_FOODS("i_did_not_eat_these_foods"),
        RESTORE_ORIGINAL_MEAL("restore_original_meal"),
    }

    /**
     * The set is typed EventProperty<Any>, so neither property value may be null. meal_type is
     * added before action.
     */
    override val properties: Set<EventProperty<Any>>
        get() = buildSet {
            add(EventProperty("meal_type", mealType.apiName))
            add(EventProperty("action", action.value))
        }
}
