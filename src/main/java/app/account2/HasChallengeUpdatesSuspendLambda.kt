/*
 * Answers whether challenge updates are pending: false while the feature gate is off, otherwise
 * true on a new recurring challenge, a new unjoined event, or a goal-reached or remote-update
 * stamp newer than the last screen visit.
 */
package app.account2

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

suspend fun HasChallengeUpdatesUseCase.invoke(): Boolean {
    if (!featureGate.isEnabled()) return false

    if (hasNewRecurringEvents()) return true

    return (hasNewEventNotJoined() || (
            run {
                val from = preferences.getString("last_challenges_screen_visited_at_timestamp")
                    ?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME) }
                val to = preferences.getString("challenge_goal_reached_timestamp")
                    ?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME) }
                // No stamp means no update, and with no visit stamp any stamp counts; for example
                // 10:05 against a 10:00 visit gives true, while equal times give false.
                to != null && !(from != null && to <= from)
            } ||
                    run {
                        val from = preferences.getString("last_challenges_screen_visited_at_timestamp")
                            ?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME) }
                        val to = preferences.getString("challenges_remote_updated_timestamp")
                            ?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME) }
                        to != null && !(from != null && to <= from)
                    }
            )
            )
}
