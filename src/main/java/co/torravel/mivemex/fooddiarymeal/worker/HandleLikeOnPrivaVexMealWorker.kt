package co.torravel.mivemex.fooddiarymeal.worker

import android.content.Context
import android.graphics.Bitmap
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import co.torravel.mivemex.enums.MealType
import datetime.parseOffsetDateTime
import app.privavex.PrivaVexManager
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import logging.AppLogger
import notifications.CanCreateNotificationsUseCase
import notifier.AppNotificationManager
import professional.GetProfessionalNotificationAvatarUseCase

class HandleLikeOnPrivaVexMealWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val privaVexMealManager: PrivaVexManager,
    private val notificationManager: AppNotificationManager,
    private val getProfessionalNotificationAvatarUseCase: GetProfessionalNotificationAvatarUseCase,
    private val canCreateNotificationsUseCase: CanCreateNotificationsUseCase
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            // Missing or invalid input (-1 or blank) ends as success, because retrying the same
            // input could never succeed.
            val mealRemoteId = inputData.getLong("param_food_diary_meal_remote_id", -1L)
                .takeIf { it != -1L } ?: return Result.success()
            val mealDateTimestamp = inputData.getString("param_food_diary_date_time_timestamp")
                ?.takeIf { it.isNotBlank() } ?: return Result.success()
            val mealType = MealType.fromCode(inputData.getInt("param_meal_type_id", -1))
                ?: return Result.success()
            val likedAtTimestamp = inputData.getString("param_activity_liked_at_timestamp")

            val likedAt = likedAtTimestamp?.parseOffsetDateTime()
            val mealDate = mealDateTimestamp.parseOffsetDateTime().toLocalDate()

            // The liked-at value is stored even when null, so an unlike also clears the stored
            // like.
            val meal = privaVexMealManager.updatePrivaVexMealLikedAt(mealRemoteId, likedAt)

            // A null liked-at means the like was removed, so no like notification is shown.
            if (likedAt == null) {
                // Ids above Int.MAX_VALUE keep only their low 32 bits; this must match the
                // conversion in buildNotificationData so both refer to the same notification.
                val notificationId = mealRemoteId.toInt()
                Completable.fromAction { notificationManager.cancel(notificationId) }
                return Result.success()
            }
            if (!canCreateNotificationsUseCase().await()) {
                return Result.success()
            }

            // The locally stored meal's type takes priority; the type from input is used only when
            // no stored meal comes back.
            val actualMealType = meal?.mealType ?: mealType

            buildNotificationData(
                mealRemoteId = mealRemoteId,
                mealDate = mealDate,
                mealType = actualMealType
            )?.let { data ->
                Completable.fromAction {
                    notificationManager.showLikeNotification(data.id, data.date, data.mealType, data.bitmap)
                }.await()
            }

            Result.success()
        } catch (e: Exception) {
            if (e !is CancellationException) {
                AppLogger.getInstance().recordException(e)
            }

            Result.failure()
        }
    }

    /**
     * Returns null when no professional avatar is available, and then no notification is shown.
     */
    suspend fun buildNotificationData(
        mealRemoteId: Long,
        mealDate: LocalDate,
        mealType: MealType
    ): NotificationData? {
        val nutritionistNotificationAvatar = getProfessionalNotificationAvatarUseCase().awaitSingleOrNull()
            ?: return null

        return NotificationData(
            id = mealRemoteId.toInt(),
            date = mealDate,
            mealType = mealType,
            bitmap = nutritionistNotificationAvatar
        )
    }

    data class NotificationData(val id: Int, val date: LocalDate, val mealType: MealType, val bitmap: Bitmap?)
}
