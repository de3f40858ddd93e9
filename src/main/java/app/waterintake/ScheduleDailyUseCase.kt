/*
 * Re-arms the daily water intake schedule: cancel existing alarms and work, stop if notifications
 * are disabled, schedule today's notifications, then enqueue a worker that repeats this daily, all
 * on the secondary dispatcher.
 */
package app.waterintake

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.di2.ServiceProvider
import app.scheduling.SyncScheduler
import co.torravel.mivemex.waterintake.worker.ScheduleWaterIntakeNotificationsForTodayWorker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.withContext

class ScheduleDailyUseCase(
  val workScheduler: WorkManager,
  val clock: SyncScheduler,
  val notificationsUseCase: ScheduleDependencies,
  val cancelUseCase: CancelBackgroundTasksUseCase,
  val dispatcher: ServiceProvider,
  val timeRangeUseCase: AreWaterIntakeNotificationsEnabledUseCase
) {

  fun execute(): Completable = rxCompletable(dispatcher.getSecondary()) {
    try {
      // Cancelling first clears old alarms and work, so this is the only effect when notifications
      // are disabled.
      cancelUseCase.invoke()
      if (timeRangeUseCase().not()) {
        return@rxCompletable
      }

      withContext(notificationsUseCase.dispatcherProvider.getSecondary()) {
        ScheduleTodayNotificationsInvoke(notificationsUseCase)()
      }
      enqueueDailyWork()
    } catch (ex: Exception) {
      // Errors never reach subscribers: the Completable completes either way, and cancellation is
      // not reported.
      if (ex !is CancellationException) {
        FirebaseCrashlytics.getInstance().recordException(ex)
      }
    }
  }

  private fun enqueueDailyWork() {
    // UPDATE replaces the request of work already enqueued under WORKER_TAG rather than adding a
    // second worker.
    val policy = ExistingPeriodicWorkPolicy.UPDATE
    // First run at the start of the next day, then once a day
    val delay = ChronoUnit.MILLIS.between(
      LocalDateTime.now(),
      LocalDate.now().plusDays(1).atStartOfDay()
    )
    val request = PeriodicWorkRequest.Builder(
      ScheduleWaterIntakeNotificationsForTodayWorker::class.java,
      1,
      TimeUnit.DAYS
    ).setInitialDelay(delay, TimeUnit.MILLISECONDS).addTag("AccountWorker").addTag("PatientWorker")
      .build()
    workScheduler.enqueueUniquePeriodicWork(WORKER_TAG, policy, request)
  }

  companion object {
    const val WORKER_TAG = "ScheduleWaterIntakeNotificationsForTodayWorker"
  }
}
