package physicalactivity.usecase

import app.di2.ServiceProviderImpl
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import physicalactivity.PhysicalActivityComponent
import physicalactivity.PhysicalActivityComponentChoice
import physicalactivity.PhysicalActivityGoal
import physicalactivity.PhysicalActivityLog

/** The week rules of the physical activity screen, over an in-memory log store. */
@RunWith(RobolectricTestRunner::class)
class PhysicalActivityWeekUseCasesTest {

    private val dispatchers = ServiceProviderImpl()
    private val monday = LocalDate.of(2026, 12, 7)

    @Test
    fun daysWithLogsCountEachCalendarDayOnce() = runBlocking {
        val store = LogStore(log("RUN", monday.atTime(8, 0)), log("RUN", monday.atTime(18, 0)), log("SWIM", monday.plusDays(1).atTime(9, 0)))
        val useCase = GetNumberOfDaysWithPhysicalActivityLogsInWeekUseCase(dispatchers, store)

        assertEquals(2, useCase(monday.atStartOfDay(), monday.plusDays(6).atTime(23, 59)))
    }

    @Test
    fun logsAtDateCoverTheWholeDayOnly() = runBlocking {
        val store = LogStore(log("RUN", monday.atTime(23, 30)))
        val useCase = HasPhysicalActivityLogsAtDateUseCase(dispatchers, store)

        assertTrue(useCase(monday))
        assertFalse(useCase(monday.plusDays(1)))
    }

    @Test
    fun goalsInWeekSumTheFinishedChoiceElseTheLastOne() = runBlocking {
        val running = choice(1, "RUN", timesAWeek = 3)
        val walking = choice(2, "WALK", timesAWeek = 5)
        val swimming = choice(3, "SWIM", timesAWeek = 2)
        val goal = PhysicalActivityGoal(
            1, monday, monday.plusDays(6),
            listOf(PhysicalActivityComponent(1, listOf(running, walking)), PhysicalActivityComponent(2, listOf(swimming))),
            monday.atStartOfDay(), monday.atStartOfDay()
        )
        // Only walking was logged: the first component counts walking (5), the second falls back
        // to its last choice (2).
        val store = LogStore(log("WALK", monday.atTime(10, 0)), goal = goal)
        val default = GetDefaultPhysicalActivityChoiceUseCase(ChoiceFinishedDeps(dispatchers, store), dispatchers)
        val useCase = GetNumberOfGoalsInWeekUseCase(dispatchers, store, default)

        assertEquals(7, useCase(monday, monday.atStartOfDay(), monday.plusDays(6).atTime(23, 59)))
        assertEquals(0, GetNumberOfGoalsInWeekUseCase(dispatchers, LogStore(), default)(monday, monday.atStartOfDay(), monday.atStartOfDay()))
    }

    private fun choice(id: Long, code: String, timesAWeek: Int) =
        PhysicalActivityComponentChoice(id, 1800, timesAWeek, "CAT", "choice $id", code)

    private fun log(code: String, date: LocalDateTime) = PhysicalActivityLog(
        createdAt = date, updatedAt = date, distanceInMeters = null, durationInMinutes = 30,
        energyInKCal = null, date = date, isSync = true, isDeleted = false, isAutomaticLog = false,
        uuid = null, likedAt = null, alias = null, physicalActivityCode = code
    )
}
