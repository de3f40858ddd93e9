/*
 * Defines the analytics event sent when a search for a professional is opened, under the name
 * click_search_professional. Its properties hold a single source entry, taken from the enum's
 * sourceName string.
 */
package co.torravel.mivemex.analytics

import androidx.annotation.Keep
import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

data class ClickSearchProfessional(val source: SearchProfessionalSource) : NotificationEvent("click_search_professional"),
    PropertiesProvider {
    override val properties: Set<EventProperty<Any>>
        get() = setOf(
            EventProperty("source", source.sourceName),
        )

    @Keep
    enum class SearchProfessionalSource(val sourceName: String) {
        MEAL_PLAN("meal_plan"),
        MENU("menu"),
        FREE_APPOINTMENT_WIDGET_MENU("free_appointment_widget_menu"),
        FREE_APPOINTMENT_WIDGET_HOME("free_appointment_widget_home"),
        CANCEL_APPOINTMENT_REASON("cancel_appointment_reason"),
        BAD_PROFESSIONAL_REVIEW("bad_professional_review"),
    }
}
