package challenge.usecase

import analytics.events2.AnalyticsTracker
import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider
import app.challenge.manager.ChallengeManagerImpl

/**
 * Sends the properties of the patient's active challenge (the ticket challenge stored for today)
 * to analytics: which challenge, the tickets gathered and the target. Nothing is sent without one.
 */
class TrackACAdvancedPropertiesUseCase(
    private val challengeRepository: ChallengeManagerImpl,
    private val analytics: AnalyticsTracker,
) {
    suspend fun trackACProperties() {
        val challenge = challengeRepository.getLocalCurrentChallenge() ?: return
        analytics.track(ActiveChallengeProperties(challenge.remoteId, challenge.totalProgress, challenge.targetValue))
    }

    private data class ActiveChallengeProperties(
        val challengeId: Long,
        val progress: Int,
        val targetValue: Int,
    ) : NamedEvent("active_challenge_properties"), PropertiesProvider {
        override val properties: Set<EventProperty<Any?>>
            get() = setOf(
                EventProperty("challenge_id", challengeId),
                EventProperty("progress", progress),
                EventProperty("target_value", targetValue)
            )
    }
}
