package co.torravel.mivemex.waterintakegoal.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.WaterIntake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The goals' sync as WorkManager runs it: the patient's water-intake goals are fetched and stored. */
@RunWith(RobolectricTestRunner::class)
class SyncWaterIntakeGoalsWorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun thePatientsGoalsAreFetchedAndStored() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // The goals are those of a patient followed by a professional.
        AppStart.syncPatientsProfessional(app)
        app.session.waterIntakeGoalDao.deleteAll()

        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncWaterIntakeGoalsWorker::class.java))

        val goal = app.session.waterIntakeGoalDao.apply { detachAll() }.loadAll().single()
        assertEquals(WaterIntake.byCode[3], goal.waterIntake)
    }
}
