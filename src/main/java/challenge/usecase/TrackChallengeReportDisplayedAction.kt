/*
 * Stores today's date, formatted by LocalDateUtils.formatDate, as the last challenge report
 * display date; each call overwrites the earlier value.
 */
package challenge.usecase

import app.preferences.edit
import app.lambdas.LocalDateUtils
import java.time.LocalDate

internal class TrackChallengeReportDisplayedAction(
    private val useCase: TrackChallengeReportDisplayedUseCase
) {
    suspend operator fun invoke() {
        useCase.preferences.edit {
            putString(
                "patient_last_challenge_report_display_date",
                LocalDateUtils.formatDate(LocalDate.now())
            )
        }
    }
}
