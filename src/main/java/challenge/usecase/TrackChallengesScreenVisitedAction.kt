package challenge.usecase

import app.preferences.edit
import app.database.DateTimeUtils
import java.time.LocalDateTime

internal class TrackChallengesScreenVisitedAction(
    private val useCase: TrackChallengesScreenVisitedUseCase
) {
    suspend operator fun invoke() {
        useCase.preferences.edit {
            // Stores the visit time as ISO local date-time text, as the challenge updates' check reads it;
            // each visit overwrites the previous value.
            putString(
                "last_challenges_screen_visited_at_timestamp",
                DateTimeUtils.toIsoString(LocalDateTime.now())
            )
        }
    }
}
