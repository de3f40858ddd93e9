/*
 * Screen state for the physical activity view: the widget summary, the log rows, a refresh flag,
 * an error event and the week being shown.
 */
package app.search.ui

import app.dates.LocalDateWeek
import app.lambdas.startOfWeek
import app.lambdas.endOfWeek
import ui.event.UiEvent
import java.time.LocalDate

/**
 * The default weekRange spans the current week and is recomputed on each construction.
 */
data class PhysicalActivityUiState(
    val physicalActivityWidgetsDataUiState: PhysicalActivityWidgetsDataUiState? = null,
    val physicalActivityLogListUiState: List<PhysicalActivityLogItemUiState> = emptyList(),
    val error: UiEvent<Throwable>? = null,
    val isRefreshing: Boolean = false,
    val weekRange: LocalDateWeek = LocalDateWeek(LocalDate.now().startOfWeek(), LocalDate.now().endOfWeek())
)
