package challenge.usecase

import app.preferences.edit
import app.database.toTimestamp
import java.time.LocalDateTime

internal class TrackChallengesScreenVisitedAction(
    private val useCase: TrackChallengesScreenVisitedUseCase
) {
    suspend operator fun invoke() {
        useCase.preferences.edit {
            // Stores the visit time as a timestamp string; each visit overwrites the previous
            // value.
            putString(
                "last_challenges_screen_visited_at_timestamp",
                LocalDateTime.now().toTimestamp().toString()
            )
        }
    }
}
