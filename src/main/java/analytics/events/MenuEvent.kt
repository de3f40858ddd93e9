/*
 * Reports a tap in the patient menu as a click_menu_entry event with one property, "entry", taken
 * from Action.entryName.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

/** A tap on an entry of the patient menu, by the entry's [action]. */
data class MenuEvent(val action: Action) : NamedEvent(name = "click_menu_entry"), PropertiesProvider {
    /**
     * A new set is built on each read and holds only the entry property.
     */
    override val properties: Set<EventProperty<Any?>>
        get() = setOf(EventProperty("entry", action.entryName))

    enum class Action(val entryName: String) {
        // The entryName is what gets sent, and it can differ from the constant's name: LOGOUT
        // sends "log_out".
        PROFILE("profile"),
        FOOD_DIARY("food_diary"),
        WATER_INTAKE("water_intake"),
        PHYSICAL_ACTIVITY("physical_activity"),
        MEASUREMENTS("measurements"),
        SHOPPING_LISTS("shopping_lists"),
        LOGOUT("log_out"),
        INVITE_WELLHUB("invite_wellhub"),
    }
}
