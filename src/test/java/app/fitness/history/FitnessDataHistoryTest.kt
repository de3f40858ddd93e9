/*
 * Checks what the fitness history returns for one day when Google Fit is not connected. A history
 * reader is built over a log store that holds one walk and is handed to the history invoke, which
 * returns a session. The test confirms the client factory reports false, then checks that the
 * session's Google Fit totals are 0 and 0.0 while its logs are exactly the stored walk.
 */
package app.fitness.history

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.di2.ServiceProviderImpl
import app.fitness.GoogleFitSignInConfig
import app.fitness2.GoogleFitHistoryData
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import physicalactivity.PhysicalActivityLog
import physicalactivity.usecase.LogStore

/** The fitness history of a range: the app's logs, with Google Fit totals only when connected. */
@RunWith(RobolectricTestRunner::class)
class FitnessDataHistoryTest {

    @Test
    fun withoutGoogleFitPermissionsTheTotalsAreZeroAndTheLogsStay() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val config = GoogleFitSignInConfig()
        val day = LocalDate.of(2026, 12, 7)
        val walk = PhysicalActivityLog(
            createdAt = day.atTime(9, 0), updatedAt = day.atTime(9, 0), distanceInMeters = 2000, durationInMinutes = 30,
            energyInKCal = 120, date = day.atTime(9, 0), isSync = true, isDeleted = false, isAutomaticLog = false,
            uuid = null, likedAt = null, alias = null, physicalActivityCode = "WALK"
        )
        // The reader and its client factory share one sign-in config. The log store holds only the
        // walk, so the session's logs can be compared with a one-item list.
        val reader = FitnessHistoryReader(context, FitnessClientFactory(context, config), LogStore(walk), config, ServiceProviderImpl())

        // The range runs from the day's start to 23:59 and covers the walk logged at 09:00. The
        // trailing () runs the invoke object, which takes null as its last argument.
        val session = FitnessDataHistoryInvoke(reader, day.atStartOfDay(), day.atTime(23, 59), null)()

        // The factory answers false here. That is the not-connected case whose zero totals the
        // next line checks.
        assertFalse(reader.clientFactory.createClient().blockingGet())
        assertEquals(GoogleFitHistoryData(0, 0.0), session.googleFitHistoryData)
        assertEquals(listOf(walk), session.summary.physicalActivityLogs)
    }
}
