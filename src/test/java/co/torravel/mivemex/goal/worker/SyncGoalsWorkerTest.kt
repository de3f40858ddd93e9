/*
 * Runs SyncGoalsWorker for a signed-in patient who has a professional and compares the stored goal
 * descriptions, in sorted order, with the expected ones. Whether the goal tied to a measurement is
 * kept depends on that measurement being stored locally, so the first test syncs measurements
 * beforehand and the second deletes them all.
 */
package co.torravel.mivemex.goal.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.measurement.worker.SyncMeasurementsWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The goals' sync as WorkManager runs it, after the measurements' sync as the sync chain orders them. */
@RunWith(RobolectricTestRunner::class)
class SyncGoalsWorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * detachAll clears the DAO's cached entities so that loadAll reads the rows as they are now
     * stored; sorting by description makes the comparison independent of insert order.
     */
    private fun storedGoals() = app.session.goalDao.apply { detachAll() }.loadAll().sortedBy { it.description }.map { it.description }

    @Test
    fun thePatientsGoalsAreFetchedAndStored() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // The goals are those of a patient followed by a professional.
        AppStart.syncPatientsProfessional(app)
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncMeasurementsWorker::class.java))

        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncGoalsWorker::class.java))

        assertEquals(listOf("Eat two pieces of fruit a day", "Reach 68 kg"), storedGoals())
    }

    @Test
    fun aGoalOfAMeasurementNotStoredLocallyIsLeftOut() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        // With no measurement stored, the goal that refers to one is dropped and only the fruit
        // goal remains.
        app.session.measurementDao.deleteAll()

        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncGoalsWorker::class.java))

        assertEquals(listOf("Eat two pieces of fruit a day"), storedGoals())
    }
}
