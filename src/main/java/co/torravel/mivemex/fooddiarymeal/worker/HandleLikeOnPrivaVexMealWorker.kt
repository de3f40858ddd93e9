/*
 * Stores a professional's like or unlike on a meal and keeps the matching notification in step
 * with it. The meal's remote id, date, type and optional like time come from the work input. The
 * like time is always saved through the manager. An absent like time cancels the notification.
 * Otherwise a notification is posted, but only when the use case allows notifications and the sync
 * repository yields an avatar. The remote id, truncated to Int, serves as the notification id
 * under one fixed tag and as the pending intent's request code, so cancelling and posting reach
 * the same notification.
 */
package co.torravel.mivemex.fooddiarymeal.worker

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import co.torravel.mivemex.enums.MealType
import analytics.events2.putNotificationTypeExtras
import app.android.LocaleFormatter
import app.android.PendingIntents
import app.lambdas.LocalDateUtils
import app.notify.NotificationHelper
import app.sync.SyncRepository
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.Gender
import java.time.LocalTime
import java.util.Locale
import transition.ViewUtils
import app.privavex.PrivaVexManager
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import logging.AppLogger
import notifications.CanCreateNotificationsUseCase
import android.app.PendingIntent

class HandleLikeOnPrivaVexMealWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val privaVexMealManager: PrivaVexManager,
    val notificationManager: NotificationManagerCompat,
    private val getProfessionalNotificationAvatarUseCase: SyncRepository,
    private val canCreateNotificationsUseCase: CanCreateNotificationsUseCase
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            // -1 stands for an absent key. Such work ends as success rather than failure, so
            // WorkManager does not retry input that can never become valid; the date and type
            // checks below do the same.
            val mealRemoteId = inputData.getLong("param_food_diary_meal_remote_id", -1L)
                .takeIf { it != -1L } ?: return Result.success()
            val mealDateTimestamp = inputData.getString("param_food_diary_date_time_timestamp")
                ?.takeIf { it.isNotBlank() } ?: return Result.success()
            val mealType = MealType.fromCode(inputData.getInt("param_meal_type_id", -1))
                ?: return Result.success()
            // A null like timestamp is not an error here: it marks the like as removed and leads
            // to the cancel branch.
            val likedAtTimestamp = inputData.getString("param_activity_liked_at_timestamp")

            val likedAt = likedAtTimestamp?.let { ViewUtils.parseOffsetDateTime(it) }
            val mealDate = ViewUtils.parseOffsetDateTime(mealDateTimestamp).toLocalDate()

            // The like time is stored before any branch, so an unlike also writes null. The
            // returned meal may be null, and then the input's meal type is used below.
            val meal = privaVexMealManager.updatePrivaVexMealLikedAt(mealRemoteId, likedAt)

            if (likedAt == null) {
                // This truncation matches the id built in buildNotificationData, so remote id 42
                // cancels notification 42 under NOTIFICATION_TAG.
                val notificationId = mealRemoteId.toInt()
                Completable.fromAction { notificationManager.cancel(NOTIFICATION_TAG, notificationId) }.await()
                return Result.success()
            }
            // Only posting is gated by this check; the unlike path above cancels whether or not
            // notifications may be created.
            if (!canCreateNotificationsUseCase.canCreate().await()) {
                return Result.success()
            }

            // When the stored meal and the input disagree on type, the stored meal's type names
            // the notification.
            val actualMealType = meal?.mealType ?: mealType

            buildNotificationData(
                mealRemoteId = mealRemoteId,
                mealDate = mealDate,
                mealType = actualMealType
            )?.let { data ->
                Completable.fromAction {
                    showLikeNotification(data)
                }.await()
            }

            Result.success()
        } catch (e: Exception) {
            // Cancellation comes from WorkManager stopping the work, so it is not logged, though
            // it still returns failure.
            if (e !is CancellationException) {
                AppLogger.getInstance().recordException(e)
            }

            Result.failure()
        }
    }

    suspend fun buildNotificationData(
        mealRemoteId: Long,
        mealDate: LocalDate,
        mealType: MealType
    ): NotificationData? {
        // An empty avatar stream returns null, so the like is stored but no notification appears.
        val nutritionistNotificationAvatar = getProfessionalNotificationAvatarUseCase.createSyncObservable().awaitSingleOrNull()
            ?: return null

        return NotificationData(
            id = mealRemoteId.toInt(),
            date = mealDate,
            mealType = mealType,
            bitmap = nutritionistNotificationAvatar
        )
    }

    /**
     * "Your professional liked your lunch": a tap opens the dashboard at the food diary of the
     * meal's day. The message follows the meal type's grammatical gender, and the meal's name is
     * lower-cased except in German, whose nouns keep their capital.
     */
    private fun showLikeNotification(data: NotificationData) {
        val context = applicationContext
        val mealName = context.getString(data.mealType.stringResId)
        val message = context.getString(
            if (data.mealType.defaultGender == Gender.MALE) {
                R.string.notification_professional_like_activity_about_food_diary_meal_male
            } else {
                R.string.notification_professional_like_activity_about_food_diary_meal_female
            },
            if (LocaleFormatter.isGermanLocale()) mealName else mealName.lowercase(Locale.getDefault())
        )
        val intent = Intent(context, PatientDashboardActivity::class.java)
            .setAction("action_open_food_diary_at_date")
            .putExtra("param_from_notification_click", true)
            .putExtra("param_date", LocalDateUtils.formatDate(data.date))
            .putExtra("param_label", "liked_food_diary_meal")
            .putExtra("param_int_value", 1)
            .putExtra("param_source", "patient_like_on_patient_activity")
            .putNotificationTypeExtras("liked_food_diary_meal", LocalTime.now())
        // The notification id also keys the intent, so each meal's notification opens its own day.
        val pendingIntent = PendingIntents.getActivityFlagged(context, data.id, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        // Posts on the "food_diary_notifications" channel, with the same tag and id that the
        // unlike path cancels.
        NotificationHelper.showLikeNotification(
            context, notificationManager, "food_diary_notifications", message, data.bitmap, pendingIntent, NOTIFICATION_TAG, data.id
        )
    }

    /**
     * The bitmap is nullable here, although buildNotificationData only builds this after a
     * non-null avatar.
     */
    data class NotificationData(val id: Int, val date: LocalDate, val mealType: MealType, val bitmap: Bitmap?)

    companion object {
        const val NOTIFICATION_TAG = "HANDLE_LIKE_ON_FOOD_DIARY_NOTIFICATION"
    }
}
