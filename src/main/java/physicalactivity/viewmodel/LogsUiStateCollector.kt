/*
 * Builds the week's activity items by calling the view model's companion buildActivityItems with
 * this collector's view model.
 */
package physicalactivity.viewmodel

import app.dates.LocalDateWeek
import java.time.LocalDateTime

class LogsUiStateCollector(
    private val viewModel: PhysicalActivitiesViewModel
) {
    suspend operator fun invoke(week: LocalDateWeek, now: LocalDateTime) =
        PhysicalActivitiesViewModel.buildActivityItems(week, viewModel)
}
