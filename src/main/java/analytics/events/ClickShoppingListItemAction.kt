/*
 * Records an action on a single shopping list item under click_shopping_list_item_action. It
 * exposes one action entry both as a Gson JSON primitive and as a plain value.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.JsonPropertiesProvider
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

data class ClickShoppingListItemAction(
    val action: AnalyticsAction
) : NotificationEvent(name = "click_shopping_list_item_action"), PropertiesProvider, JsonPropertiesProvider {
    /**
     * Each read builds a fresh one-entry set, and the key must stay equal to the one in properties
     * below.
     */
    override val jsonProperties: Set<EventProperty<JsonElement>> get() {
        return setOf(
            EventProperty("action", JsonPrimitive(action.value))
        )
    }

    override val properties: Set<EventProperty<Any?>> get() {
        return setOf(
            EventProperty("action", action.value)
        )
    }
}
