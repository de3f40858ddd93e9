/*
 * Captures a click on a SydaFen result card and reports it as click_professional_search_card. The
 * event carries the professional, the card position, the active sort and three filter lists, all
 * fixed at construction.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider
import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption

data class ClickedSydaFenCard(
    val professionalId: Long,
    val professionalName: String,
    val professionalPosition: Int,
    val professionalRating: Float?,
    val sortOption: SydaFenSortOption,
    val languageCodenames: List<String>,
    val expertiseCodenames: List<String>,
    val countryCodenames: List<String>,
    val isBestProfessional: Boolean
) : NotificationEvent(name = "click_professional_search_card"), PropertiesProvider {
    /**
     * target is always profile, and sort takes sortOption.code rather than the option itself.
     * isBestProfessional is reported under the key recommended. The filter lists go in as List
     * values, so an unused filter gives an empty list, not a missing key.
     */
    override val properties: Set<EventProperty<Any?>> get() = setOf(
        EventProperty(name = "professional_id", value = professionalId),
        EventProperty(name = "professional_name", value = professionalName),
        EventProperty(name = "professional_position", value = professionalPosition),
        EventProperty(name = "professional_overall_rating", value = professionalRating),
        EventProperty(name = "target", value = "profile"),
        EventProperty(name = "sort", value = sortOption.code),
        EventProperty(name = "recommended", value = isBestProfessional),
        EventProperty(name = "languages", value = languageCodenames),
        EventProperty(name = "expertises", value = expertiseCodenames),
        EventProperty(name = "countries", value = countryCodenames),
    )
}
