package challenge.usecase

import challenge.ChallengeWeekReport

/** Runs the last week's report use case; the share report's actions run it on their IO dispatcher. */
internal class LastWeekStarReportCoroutine(private val useCase: GetLastWeekStarChallengeReportUseCase) {
    suspend operator fun invoke(): ChallengeWeekReport? = useCase()
}
