/*
 * Follows a professional's like from push to notification for three kinds of record: diary meals,
 * measurements and physical activity logs. pushLike wraps the like as a message of type 25
 * addressed to the signed-in patient. handOn then runs the payload worker that the delivery
 * queued, followed by the worker for the record's kind, each taken from the latest work tagged
 * with its class name. Each test fetches the notification by tag and by an id equal to the
 * record's remote id, then checks which screen its content intent opens and with which extras.
 */
package app.firebase.domain

import android.Manifest
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.lambdas.LocalDateUtils
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.activitiy.worker.HandleLikeOnPatientActivityPushNotificationPayloadWorker
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.fooddiarymeal.worker.HandleLikeOnPrivaVexMealWorker
import co.torravel.mivemex.measurement.view.MeasurementsActivity
import co.torravel.mivemex.measurement.worker.HandleLikeOnMeasurementWorker
import co.torravel.mivemex.measurement.worker.SyncMeasurementsWorker
import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity
import co.torravel.mivemex.physicalactivitylog.worker.HandleLikeOnPhysicalActivityLogWorker
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A professional's like on one of the patient's records, pushed as a mailboxer message: the push service hands it to
 * the like worker of the record's kind, with the record's date and kind from the like's meta, and that worker's
 * notification opens the screen of the record.
 */
@RunWith(RobolectricTestRunner::class)
class PushedLikesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // Her professional, whose avatar the like notifications show.
        AppStart.syncPatientsProfessional(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The like of activity type [typeId] on record [remoteId], with its [meta], pushed to Ana. */
    private fun pushLike(typeId: Int, remoteId: Long, meta: String) {
        // The patient id is read from the account on each push, so every like is addressed to the
        // signed-in patient.
        val patientId = component.accountManagerProvider.get().accountUpdates().blockingGet().get().patientId
        // follow_up_activity_type_id picks the like worker: in these tests 1 leads to the meal
        // worker, 2 to the physical activity log worker and 3 to the measurement worker.
        // trackable_id becomes the notification id.
        val like = """{"attributes":{"follow_up_activity_type_id":$typeId,"trackable_id":$remoteId,"liked_at":"2026-03-10T09:00:00Z","meta":$meta}}"""
        deliverPush(app, "type" to "mailboxer_messages", "recipient" to """{"id":$patientId,"type":"patient"}""",
            "data" to """{"id":91,"type":"messages","attributes":{"message_type_id":25},
                "relationships":{"message_type":{"id":25,"data":{"id":1,"type":"message_types","attributes":{"data":$like}}}}}""")
    }

    /** Runs the work of [type] that was queued last, with its input, as WorkManager would. */
    private fun runQueued(type: Class<out ListenableWorker>): ListenableWorker.Result {
        // last() takes the most recently queued work with that tag and fails the test if none was
        // queued.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(type.name).get().last()
        val input = runBlocking(Dispatchers.IO) {
            (WorkManager.getInstance(app) as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input
        }
        // Runs the worker directly with the stored input and returns its result.
        return AppStart.runWorker(app, type, input)
    }

    /** The pushed like runs through its workers: the push's own, then that of [likeWorker]. */
    private fun handOn(likeWorker: Class<out ListenableWorker>) {
        // Comparing with Result.success() requires a Success with empty output data; a worker that
        // returned output data would fail this equality.
        assertEquals(ListenableWorker.Result.success(), runQueued(HandleLikeOnPatientActivityPushNotificationPayloadWorker::class.java))
        assertEquals(ListenableWorker.Result.success(), runQueued(likeWorker))
    }

    @Test
    fun aLikeOnADiaryMealOpensTheDiaryAtTheMealsDay() {
        // The meal type comes from the enum's code, and the notification text names the meal
        // accordingly, as "lunch".
        pushLike(1, 7001, """{"date":"2026-03-09T13:00:00Z","meal_type_id":${MealType.LUNCH.code}}""")
        handOn(HandleLikeOnPrivaVexMealWorker::class.java)

        // The notification id is the like's trackable_id, 7001.
        val notification = notifications.getNotification(HandleLikeOnPrivaVexMealWorker.NOTIFICATION_TAG, 7001)
        assertEquals("Your professional liked your lunch", notification.extras.getCharSequence("android.text").toString())
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(PatientDashboardActivity::class.java.name, opens.component!!.className)
        assertEquals("action_open_food_diary_at_date", opens.action)
    }

    @Test
    fun aLikeOnAMeasurementOpensTheMeasurementsOfItsType() {
        // Syncing measurements first stores a weight record with a remote parentId; the latest
        // weight that is not a goal is the one liked.
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncMeasurementsWorker::class.java))
        val weight = app.session.measurementDao.loadAll().filter { it.type == MeasurementType.WEIGHT && !it.goal }.maxBy { it.date }
        pushLike(3, weight.parentId!!, """{"measurement_type_id":${MeasurementType.WEIGHT.code}}""")
        handOn(HandleLikeOnMeasurementWorker::class.java)

        // The notification id is the record's parentId converted to Int.
        val shown = notifications.getNotification("HANDLE_LIKE_ON_MEASUREMENT_NOTIFICATION", weight.parentId!!.toInt())
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MeasurementsActivity::class.java.name, opens.component!!.className)
        assertEquals(MeasurementType.WEIGHT.code, opens.getIntExtra("param_measurement_type_id", -1))
    }

    @Test
    fun aLikeOnAPhysicalActivityLogOpensTheActivitiesWeekOfItsDay() {
        pushLike(2, 8001, """{"date":"2026-03-09T08:00:00Z"}""")
        handOn(HandleLikeOnPhysicalActivityLogWorker::class.java)

        val shown = notifications.getNotification("HANDLE_LIKE_ON_PHYSICAL_ACTIVITY_NOTIFICATION", 8001)
        // The pending intent holds several intents, and the activities screen is the last of them.
        val opens = shadowOf(shown.contentIntent).savedIntents.last()
        assertEquals(PhysicalActivitiesActivity::class.java.name, opens.component!!.className)
        // The extra holds the epoch milliseconds that LocalDateUtils.toDate gives for the log's
        // day as a LocalDate, so the time of day in the meta is not part of it.
        assertEquals(LocalDateUtils.toDate(LocalDate.of(2026, 3, 9)).time, opens.getLongExtra("param_notification_date", 0))
    }
}
