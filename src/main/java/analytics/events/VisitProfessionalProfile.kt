/*
 * A data class event for visiting a professional's profile that reports the id, name, overall
 * rating, position, source and social links as six properties.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

data class VisitProfessionalProfile(
    val professionalId: Long,
    val professionalName: String,
    val professionalRating: Float?,
    val professionalPosition: Int?,
    val source: String?,
    val socials: List<String>?
) : NotificationEvent("visit_professional_profile"), PropertiesProvider {
    /**
     * Typed Any?, so a null rating, position, source or socials list still appears as an entry
     * with a null value rather than being dropped.
     */
    override val properties: Set<EventProperty<Any?>>
        get() = setOf(
            EventProperty("professional_id", professionalId),
            EventProperty("professional_name", professionalName),
            EventProperty("professional_overall_rating", professionalRating),
            EventProperty("professional_position", professionalPosition),
            EventProperty("source", source),
            EventProperty("socials", socials)
        )
}
