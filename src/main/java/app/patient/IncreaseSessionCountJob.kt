/*
 * Suspends while the tracker records one session dated today's local date.
 */
package app.patient

import java.time.LocalDate

suspend fun increaseSessionCount(viewModel: UserBaseViewModel) {
    viewModel.sessionTracker.increaseSessionCount(LocalDate.now())
}
