/*
 * Runs HandleLikeOnMeasurementWorker through AppStart.runWorker with a measurement's remote id,
 * the weight type code and a liked-at timestamp. Before that, the test signs in, grants the
 * notification permission, and fills the professionals and measurements the way the app's syncs
 * do. A run with a timestamp must post a notification tagged
 * HANDLE_LIKE_ON_MEASUREMENT_NOTIFICATION with the remote id as its id, and must set the
 * measurement's updatedAt to that time. A second run with a null timestamp must remove the
 * notification again.
 */
package co.torravel.mivemex.measurement.worker

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import app.di.AppComponent
import app.patient2.PatientEmailErrorFunction
import app.patient2.PatientRepositoryImpl
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.MeasurementType
import io.reactivex.rxjava3.functions.Function
import java.time.OffsetDateTime
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A professional's like on a measurement, as the push hands it to the app's worker factory: stamped on the measurement and notified; an unlike takes the notification back. */
@RunWith(RobolectricTestRunner::class)
class HandleLikeOnMeasurementWorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so the component is looked up again on each access rather than captured when the
     * test is constructed.
     */
    private val component get() = app.generatedComponent() as AppComponent

    /**
     * A null likedAt goes into the input Data as a null value, and the test uses that to express
     * an unlike.
     */
    private fun like(remoteId: Long, likedAt: String?) = AppStart.runWorker(
        app, HandleLikeOnMeasurementWorker::class.java,
        workDataOf(
            "param_measurement_remote_id" to remoteId,
            "param_measurement_type_id" to MeasurementType.WEIGHT.code,
            "param_activity_liked_at_timestamp" to likedAt,
        )
    )

    @Test
    fun aLikeIsStampedOnTheMeasurementAndNotifiedAndAnUnlikeTakesTheNotificationBack() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // Without this grant the worker would not be allowed to post under Android's notification
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Ana's professional, as the patient's sync stores it: the notification shows their avatar.
        val patients = component.patientDataSourceProvider.get() as PatientRepositoryImpl
        // The unchecked cast lets PatientEmailErrorFunction serve as the map step. blockingGet
        // waits until the whole chain ends, so the professional data is in place before the worker
        // runs.
        @Suppress("UNCHECKED_CAST")
        patients.observePatientChanges().flatMap { patients.professionalService.getProfessionalsOfPatient(it) }
            .map(PatientEmailErrorFunction(patients, 2) as Function<Any, Any>).blockingGet()
        // Her measurements, as the measurements' sync stores them.
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncMeasurementsWorker::class.java))
        // Takes the latest non-goal weight by date. maxBy throws when there is none, which fails
        // the test.
        val weight = app.session.measurementDao.loadAll().filter { it.type == MeasurementType.WEIGHT && !it.goal }.maxBy { it.date }
        // parentId is the server id that the push carries. The !! requires that the row came from
        // the sync.
        val remoteId = weight.parentId!!
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val likedAt = "2026-12-14T09:00:00Z"

        assertEquals(ListenableWorker.Result.success(), like(remoteId, likedAt))
        // Looks the notification up by its tag and by the remote id narrowed to Int.
        val shown = notifications.getNotification("HANDLE_LIKE_ON_MEASUREMENT_NOTIFICATION", remoteId.toInt())
        assertEquals("Your professional liked your new weight", shown.extras.getCharSequence("android.text").toString())
        // Detaches cached entities, so the next lookup returns what the worker wrote rather than
        // an object loaded before the run.
        app.session.measurementDao.detachAll()
        // The ISO timestamp is parsed with its offset and turned into a Date, which is the type of
        // updatedAt.
        assertEquals(Date.from(OffsetDateTime.parse(likedAt).toInstant()), app.session.measurementDao.findByRemoteId(remoteId).updatedAt)

        assertEquals(ListenableWorker.Result.success(), like(remoteId, null))
        // getNotification returns null once the unlike has cancelled it.
        assertNull(notifications.getNotification("HANDLE_LIKE_ON_MEASUREMENT_NOTIFICATION", remoteId.toInt()))
    }
}
