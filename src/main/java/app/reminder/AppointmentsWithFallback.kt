/*
 * After a page of appointments loads, reschedules the reminder notifications and then emits the
 * same page unchanged. An empty page passes straight through without scheduling anything.
 */
package app.reminder

import app.appointment.paging.PageResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class AppointmentsWithFallback(
    private val provider: UpcomingAppointmentsProvider,
) : Function<PageResult, Single<PageResult>> {

    override fun apply(page: PageResult): Single<PageResult> = when {
        page.items.isEmpty() -> Single.just(page)
        else -> provider.scheduleUseCase()
            .andThen(Single.just(page))

    }
}
