package app.challenge

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

/**
 * Sent when the patient taps one of the ticket challenge's goal buttons on the challenges screen:
 * which challenge, where the screen was opened from, which goal, and whether the goal's guided
 * dialog had not been shown before.
 */
data class TicketChallengeEvent(
    val challengeId: Long,
    val source: String?,
    val action: Action,
    val isFirstAction: Boolean
) : NamedEvent("click_ticket_challenge_action"), PropertiesProvider {

    enum class Action(val value: String) {
        COMPLETE_APPOINTMENT("complete_appointment"),
        FOOD_DIARY_LOG("food_diary_log"),
        WATER_INTAKE_LOG("water_intake_log"),
        DAILY_STAR("daily_star"),
        REFERRAL("referral"),
        WELLHUB_CHECK_INS("wellhub_check_ins")
    }

    override val properties: Set<EventProperty<Any?>>
        get() = setOf(
            EventProperty("challenge_id", challengeId),
            EventProperty("source", source),
            EventProperty("action", action.value),
            EventProperty("is_first_action", isFirstAction)
        )
}
