/*
 * A data class event for visiting the participants screen of a challenge that reports the
 * challenge's id and type as properties.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider
import co.torravel.mivemex.b2b.challenge.data.model.CommunityChallengeType

data class VisitChallengesParticipants(
    val challengeId: Long,
    val challengeType: CommunityChallengeType
    ) : NotificationEvent("visit_screen_challenges_participants"), PropertiesProvider {
        /**
         * The id goes out as the raw Long, while the type goes out as its code rather than the
         * enum itself.
         */
        override val properties: Set<EventProperty<Any>>
            get() = setOf(
                EventProperty("challenge_id", challengeId),
                EventProperty("challenge_type", challengeType.code)
            )
    }
