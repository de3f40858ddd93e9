/*
 * Models a click on a professional suggestion card as a sealed event with two shapes: one specific
 * professional, or the see-all entry. Both shapes share the click_professional_suggestion_card
 * name passed to the base class.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

sealed class ClickProfessionalSuggestionCard : NotificationEvent(name = "click_professional_suggestion_card"),
    PropertiesProvider {
    data class Professional(
        val professionalPosition: Int,
        val professionalId: Long,
        val professionalName: String,
        val mainConcern: String?,
        val professionalRating: Float?
    ) : ClickProfessionalSuggestionCard() {
        /**
         * This set is rebuilt on every read, and type is fixed to professional. A null mainConcern
         * or rating still leaves its key in the set, holding a null value.
         */
        override val properties: Set<EventProperty<Any?>> get() = setOf(
            EventProperty("professional_position", professionalPosition),
            EventProperty("type", "professional"),
            EventProperty("professional_id", professionalId),
            EventProperty("professional_name", professionalName),
            EventProperty("main_concern", mainConcern),
            EventProperty("professional_overall_rating", professionalRating)
        )
    }

    data class SeeAllProfessionals(
        val mainConcern: String?
    ) : ClickProfessionalSuggestionCard() {
        /**
         * Only two entries here, and a null mainConcern still gives a main_concern entry with a
         * null value.
         */
        override val properties: Set<EventProperty<Any?>> get() = setOf(
            EventProperty("type", "see_all_professionals"),
            EventProperty("main_concern", mainConcern)
        )
    }
}
