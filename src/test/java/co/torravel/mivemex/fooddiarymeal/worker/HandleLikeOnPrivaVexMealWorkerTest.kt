/*
 * Drives HandleLikeOnPrivaVexMealWorker with the push payload for a diary meal. The test signs a
 * patient in, stores their professional, creates a lunch in a food diary and syncs it to get a
 * server id. It then runs the worker twice: once with a like time, which must set hasLike and post
 * a tagged notification, and once with a null like time, which must clear the flag and remove the
 * notification.
 */
package co.torravel.mivemex.fooddiarymeal.worker

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.patient2.PatientEmailErrorFunction
import app.patient2.PatientRepositoryImpl
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.MealType
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import privavex.usecase.GetOrCreatePrivaVexAtDateUseCase

/**
 * A professional's like on a diary meal, as the push hands it to the app's worker factory: stored on
 * the meal with a notification, and an unlike clears both.
 */
@RunWith(RobolectricTestRunner::class)
class HandleLikeOnPrivaVexMealWorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, so the component is read from the application on each use and not when the
     * test class is constructed.
     */
    private val component get() = app.generatedComponent() as AppComponent

    /**
     * Only the like time differs between calls, and a null value stands for an unlike; the meal
     * type is sent as its numeric code.
     */
    private fun like(remoteId: Long, likedAt: String?) = AppStart.runWorker(
        app, HandleLikeOnPrivaVexMealWorker::class.java,
        workDataOf(
            "param_food_diary_meal_remote_id" to remoteId,
            "param_food_diary_date_time_timestamp" to "2026-03-09T13:00:00Z",
            "param_meal_type_id" to MealType.LUNCH.code,
            "param_activity_liked_at_timestamp" to likedAt,
        )
    )

    @Test
    fun aLikeIsStoredOnTheSyncedMealAndNotifiedAndAnUnlikeClearsBoth() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Ana's professional, as the patient's sync stores it: the notification shows their avatar.
        val patients = component.patientDataSourceProvider.get() as PatientRepositoryImpl
        // Loads the signed-in patient's professionals and maps them through
        // PatientEmailErrorFunction so that the professional is stored locally, blocking until
        // that finishes; the unchecked cast lets the function fit map's generic types.
        @Suppress("UNCHECKED_CAST")
        patients.observePatientChanges().flatMap { patients.professionalService.getProfessionalsOfPatient(it) }
            .map(PatientEmailErrorFunction(patients, 2) as Function<Any, Any>).blockingGet()
        val diary = component.privaVexManagerProvider.get()
        val meal = runBlocking {
            // Gets or creates that day's diary and adds a lunch with a text note and no foods; the
            // sync that follows gives the meal the remote id used below.
            val diaryId = GetOrCreatePrivaVexAtDateUseCase(ServiceProviderImpl(), diary)(LocalDate.of(2026, 3, 9), null)!!.id
            diary.createPrivaVexMeal(diaryId, MealType.LUNCH, LocalTime.of(13, 0), null, "soup", null, arrayOf())
                .also { diary.syncFoodDiaries() }
        }
        val remoteId = runBlocking { diary.getPrivaVex(meal.id) }!!.remoteId!!
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        assertEquals(ListenableWorker.Result.success(), like(remoteId, "2026-03-10T09:00:00Z"))
        assertTrue(runBlocking { diary.getPrivaVex(meal.id) }!!.hasLike)
        // The notification is looked up under the worker's tag, with the meal's remote id narrowed
        // by toInt as its id.
        val shown = notifications.getNotification(HandleLikeOnPrivaVexMealWorker.NOTIFICATION_TAG, remoteId.toInt())
        assertEquals("Your professional liked your lunch", shown.extras.getCharSequence("android.text").toString())

        assertEquals(ListenableWorker.Result.success(), like(remoteId, null))
        assertFalse(runBlocking { diary.getPrivaVex(meal.id) }!!.hasLike)
        assertNull(notifications.getNotification(HandleLikeOnPrivaVexMealWorker.NOTIFICATION_TAG, remoteId.toInt()))
    }
}
