package co.torravel.mivemex.waterintakelog.worker

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import challenge.usecase.TrackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.database.DateTimeUtils
import app.systemevents.BroadcastHelper
import app.di2.ServiceProvider
import challenge.GoalType
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import app.waterintake3.WaterIntakeLogEntity
import waterintake.WaterIntakeLogRepository
import java.time.LocalDateTime

/**
 * RegisterWaterIntakeLogWorker registers a water intake log in the local database.
 *
 * - Create water intake log with given data and return a success result.
 * - If any error occurs while creating the log, we return a failure result.
 *
 * @param workerParams WorkerParameters with data for the worker.
 * @property trackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase Used to track and sync ticket record for background process.
 */
class RegisterWaterIntakeLogWorker @AssistedInject constructor(
  @Assisted appContext: Context,
  @Assisted workerParams: WorkerParameters,
  private val trackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase:
    TrackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase,
  private val createWaterIntakeLogUseCase: WaterIntakeLogRepository,
  private val dispatcherProvider: ServiceProvider,
) : RxWorker(appContext, workerParams) {

  override fun createWork(): Single<Result> {
    // `as? Float` yields null when the value is absent or stored as another type such as Int or
    // Double. Those cases fall back to -1 and fail, like zero or negative amounts.
    val quantity = inputData.keyValueMap["param_quantity"] as? Float ?: -1F
    return if (quantity > 0) {
      // Without a date timestamp input the log is dated now.
      val waterIntakeLog = WaterIntakeLogEntity(
        quantity,
        DateTimeUtils.toDate(
          DateTimeUtils.fromTimestamp(
            millis = inputData.getLong(
              "param_date_timestamp",
              DateTimeUtils.toTimestamp(LocalDateTime.now())
            )
          )
        )
      )
      // Tracking, the broadcast and the notification run only after the save succeeds, on the
      // default dispatcher from dispatcherProvider. Any error from the save or these steps ends as
      // failure, never retry.
      createWaterIntakeLogUseCase.saveWaterIntakeLog(waterIntakeLog)
        .flatMap { rxCompletable(dispatcherProvider.getPrimary()) {
          trackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase
            .invoke(GoalType.WaterIntake)

          BroadcastHelper.sendLocalBroadcast(applicationContext, 1, "water_intake_log.update")

          // The notification call is posted to the main thread instead of running on the
          // coroutine's dispatcher.
          ContextCompat.getMainExecutor(applicationContext).execute { NotifyHelper.notify(applicationContext) }
        }
          .andThen(Single.just(Result.success()))
        }
        .onErrorReturn { Result.failure() }
    } else Single.just(Result.failure())
  }
}
