package physicalactivity.viewmodel

import app.dates.LocalDateWeek
import java.time.LocalDateTime
import kotlinx.coroutines.withContext

internal class FitnessWidgetUiStateAction(private val viewModel: PhysicalActivitiesViewModel) {
    // Only the widget data is used; the other combined values just trigger a new computation.
    suspend operator fun invoke(
        fitnessWidgetData: LocalDateWeek,
        today: LocalDateTime,
        nextToWeekStart: Boolean,
    ): FitnessWidgetUiState = withContext(viewModel.dispatchers.io()) {
        // Computed on the IO dispatcher so the widget data work stays off the caller's thread.
        viewModel.fitnessWidgetData(
            data = fitnessWidgetData,
        )
    }
}
