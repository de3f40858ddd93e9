/*
 * Decides whether to ask for an app review. It returns false early when a preference disables
 * reviews, when the last recorded prompt is under three months old, or when reviewGateway reports
 * no finished appointment. Otherwise six checks run concurrently in this scope, each adding one to
 * a shared counter when it holds, and the result is true once at least CONDITIONS_TO_MEET hold.
 */
package app.inappreview

import app.appointment.manager.AppointmentManager
import app.conversation2.ConversationRepository
import app.database.DateTimeUtils
import app.di2.ServiceProvider
import app.privavex.PrivaVexManager
import app.measurement.MeasurementRepository
import app.preferences.PreferencesStore
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import messages.MessageDaoHolder
import physicalactivity.manager.ActivityLogRepository

internal class CanReviewAppUseCase(
    val dispatchers: ServiceProvider,
    val repository: ConversationRepository,
    val preferencesGate: MessageDaoHolder,
    val reviewRepository: PrivaVexManager,
    val analytics: MessageDaoHolder,
    val reviewGateway: AppointmentManager,
    val reviewFlow: ActivityLogRepository,
    val notifier: MeasurementRepository,
    val preferences: PreferencesStore
) {

    private companion object {
        const val MONTHS_TO_DELAY_NEXT_PROMPT = 3L
        const val CONDITIONS_TO_MEET = 2
    }

    suspend operator fun invoke(): Boolean = withContext(dispatchers.secondary) {
        // The default is true, so a missing preference leaves reviews enabled.
        if (!preferences.getBoolean("key_app_review_is_enable", true)) {
            return@withContext false
        }

        // -1 means that no review prompt was recorded yet
        val lastPrompt = preferences.getLong("key_last_app_review_timestamp", -1L).takeIf { it != -1L }
        // Example: a prompt from two months ago is still after now minus three months, so the call
        // returns false; one from four months ago passes.
        if (
            lastPrompt != null &&
            DateTimeUtils.localDateTimeFromDate(lastPrompt)
                .isAfter(LocalDateTime.now().minusMonths(MONTHS_TO_DELAY_NEXT_PROMPT))
        ) {
            return@withContext false
        }

        val hasFinishedAppointment = reviewGateway.hasFinishedAppointment()
        if (!hasFinishedAppointment) {
            return@withContext false
        }

        // The counter is atomic because the six async children may increment it at the same time.
        val conditionsMeetCount = AtomicInteger(0)
        val scope = this
        val jobs = listOf(
            launchJob(scope, conditionsMeetCount) { reviewRepository.hasFoodDiaries() },
            launchJob(scope, conditionsMeetCount) {
                preferencesGate.hasSentMessage().subscribeOn(Schedulers.io()).await()
            },
            launchJob(scope, conditionsMeetCount) {
                analytics.hasReceivedMessage().subscribeOn(Schedulers.io()).await()
            },
            launchJob(scope, conditionsMeetCount) {
                repository.hasConversation().subscribeOn(Schedulers.io()).await()
            },
            launchJob(scope, conditionsMeetCount) { reviewFlow.existPhysicalActivityLogs() },
            launchJob(scope, conditionsMeetCount) {
                notifier.hasAtLeastOneDifferentMeasurement().subscribeOn(Schedulers.io()).await()
            }
        )

        try {
            jobs.awaitAll()
        } catch (_: CancellationException) {
            // This rethrows when this scope itself was cancelled; otherwise execution continues
            // with the count reached so far.
            ensureActive()
            // Count only the conditions checked before cancellation
        }

        // Example: food diaries plus a conversation make a count of 2 and return true; a single
        // met condition returns false.
        conditionsMeetCount.get() >= CONDITIONS_TO_MEET
    }

    // Adds one to the counter when the checked condition holds
    private fun launchJob(
        scope: CoroutineScope,
        conditionsMeetCount: AtomicInteger,
        block: suspend CoroutineScope.() -> Boolean
    ): Deferred<Unit> = scope.async {
        if (block()) {
            conditionsMeetCount.incrementAndGet()
        }
    }

}
