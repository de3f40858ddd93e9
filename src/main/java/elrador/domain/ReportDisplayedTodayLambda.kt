/*
 * Reads the stored last display date of the challenge share report and checks whether it falls on
 * today.
 */
package elrador.domain

import app.lambdas.LocalDateUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Tells whether the challenge share report was last displayed today.
 */
internal class ReportDisplayedTodayLambda(
    val useCase: ShowChallengeShareReportUseCase
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Boolean {
        val value =
            useCase.challengeRepository.getString("patient_last_challenge_report_display_date")
        // With no stored date the report counts as not displayed today, so false is returned
        // without parsing.
        return if (value != null) LocalDateUtils.isToday(LocalDateUtils.parseLocalDate(value)) else false
    }
}
