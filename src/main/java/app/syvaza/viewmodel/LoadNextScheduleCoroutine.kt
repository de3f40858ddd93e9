/*
 * Loads the professional's schedule slots for the date range held in two shared Ref holders and
 * turns them into the header and content sections of the view model's state. When slots are
 * required and every returned day is empty, it moves the range to the next available date and
 * fetches again, writing the chosen range back to both the Refs and the view model. The header and
 * content are built concurrently with async and awaited inside one state update. It then clears
 * the refresh flag and marks the view model as changed.
 */
package app.syvaza.viewmodel

import android.os.Build
import app.util.time.ScheduleSource
import app.challenge.toWeekday
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import alrevio.SyvaZaState

internal class LoadNextScheduleCoroutine(
    private val viewModel: SyvaZaViewModel,
    private val startDate: Ref.ObjectRef<LocalDate>,
    private val endDate: Ref.ObjectRef<LocalDate>,
    private val scheduleSource: ScheduleSource,
    private val isRefresh: Boolean,
    private val requireSlots: Boolean,
    private val startedAtMillis: Long
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Without permission to schedule, no fetch happens; the stage becomes Unsubscribed and
        // refreshing stops.
        if (!viewModel.canScheduleAppointment()) {
            viewModel.stateFlow.update { it.copy(sections = it.sections.copy(isRefreshing = false, stage = SyvaZaState.SectionsState.Stage.Unsubscribed)) }
            return
        }

        val schedule = viewModel.weekNavigator.getProfessionalScheduleSlots(
            startDate = startDate.element,
            endDate = endDate.element,
            isRefresh = isRefresh,
            scheduleSource = scheduleSource,
            professionalId = viewModel.professionalId
        )

        // Stops here if the scope was cancelled during the fetch, so a stale result never reaches
        // the state.
        scope.ensureActive()
        var activeSchedule = schedule
        // The isNotEmpty check matters because all() is true on an empty list, and without it an
        // empty response would also trigger the jump.
        val shouldFetchSingleDayWhenUnavailable = requireSlots
        val nextAvailableDateBeforeFiltering = schedule.nextAvailableDate
        // No free slot in the requested range: jump to the next available date instead
        if (shouldFetchSingleDayWhenUnavailable &&
            nextAvailableDateBeforeFiltering != null &&
            schedule.availableSlots.isNotEmpty() &&
            schedule.availableSlots.all { it.slots.isEmpty() }
        ) {
            // The Refs are shared with the caller, so it sees the shifted range too; a next date
            // on the 10th gives a range of the 10th to the 12th.
            startDate.element = nextAvailableDateBeforeFiltering
            endDate.element = nextAvailableDateBeforeFiltering.plusDays(2)
            activeSchedule = viewModel.weekNavigator.getProfessionalScheduleSlots(
                startDate = startDate.element,
                endDate = endDate.element,
                isRefresh = isRefresh,
                scheduleSource = scheduleSource,
                professionalId = viewModel.professionalId
            )
        }

        // These values come from the refetched schedule when the jump happened, and from the first
        // fetch otherwise.
        viewModel.nextAvailableDate = activeSchedule.nextAvailableDate
        viewModel.startDate = startDate.element
        viewModel.endDate = endDate.element

        val getHeader = scope.async {
            val days = activeSchedule.availableSlots.map { navigation ->
                val weekday = navigation.date.dayOfWeek.toWeekday()
                // The last flag is true for today and later days, and false only for past days.
                SyvaZaState.SectionsState.Header.Day(
                    navigation.date,
                    viewModel.weekdayFormatter.format(weekday),
                    navigation.date.dayOfMonth.toString(),
                    !navigation.date.isBefore(LocalDate.now())
                )
            }
            // The middle day labels the header: three days give index 1 and four days give index
            // 2.
            val day = days[days.size / 2].date
            SyvaZaState.SectionsState.Header(
                viewModel.dayLabelFormatter.format(day),
                days
            )
        }

        val getContent = scope.async {
            // Holds the largest slot count of any day, so days with 2, 5 and 0 slots give 5; zero
            // means the range has no slot at all.
            var maxSlotsCount = 0
            val days = activeSchedule.availableSlots.map { navigation ->
                maxSlotsCount = maxOf(maxSlotsCount, navigation.slots.size)
                SyvaZaState.SectionsState.Content.Schedule.Day(
                    navigation.date,
                    navigation.slots.map {
                        val time = viewModel.timeFormatter.toFormattedShortTime(it.dateTime.toLocalTime())
                        SyvaZaState.SectionsState.Content.Schedule.Day.Slot(
                            it.dateTime,
                            time,
                            it.durationInMinutes,
                            it.workplaceId
                        )
                    }
                )
            }
            if (maxSlotsCount == 0) {
                // Empty content records whether a later date with slots exists.
                SyvaZaState.SectionsState.Content.Empty(
                    activeSchedule.nextAvailableDate != null
                )
            } else {
                SyvaZaState.SectionsState.Content.Schedule(maxSlotsCount, days)
            }
        }

        // Both results are awaited inside this one update, so header, content and stage change
        // together.
        viewModel.stateFlow.update {
            it.copy(
                schedule = activeSchedule,
                sections = it.sections.copy(
                    header = getHeader.await(),
                    content = getContent.await(),
                    stage = SyvaZaState.SectionsState.Stage.None
                )
            )
        }
        // Keep the loading state visible for a minimum time on first load
        if (!isRefresh && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // For example, a load that started 120 ms ago waits another 180 ms; a load that took
            // 300 ms or more does not wait.
            val elapsed = System.currentTimeMillis() - startedAtMillis
            val minDurationMillis = 300L
            if (elapsed < minDurationMillis) {
                delay(minDurationMillis - elapsed)
            }
        }
        // The refresh flag is cleared only after the optional delay, so the loading state stays
        // visible until then.
        viewModel.stateFlow.update { state ->
            state.copy(sections = state.sections.copy(isRefreshing = false))
        }
        // Reached only on the success path; the Unsubscribed return and any exception skip it.
        viewModel.hasChanges = true
    }
}
