/*
 * Makes sure meal plan data for a given date is stored locally, fetching from the remote service
 * when it is not. The flow starts by resolving the patient flow id and then the diary record for
 * that day. A record with a meal plan version leads to a local lookup of that version, followed by
 * a fetch by version ids if it is absent. If no record exists, the code checks local meal plan
 * details, unless fetchAllMissing forces a fetch by date range.
 */
package privavex.usecase

import app.privavex.PrivaVexManager
import app.conversation2.TransactionMapper
import app.di2.ServiceProvider
import app.mealplan.MappingFunction
import app.mealplan.LazyLoader
import app.mealplan.MealPlanSyncContext
import app.mealplan.entity.MealPlanDetails
import app.database.DateTimeUtils
import dao.callables.DaoDiaryCallable
import dao.callables.DaoDiaryRepository
import privavex.PrivaVex
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.stream.Collectors
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import java.util.concurrent.Callable
import kotlinx.coroutines.withContext
import patient.sync.PatientFlowProvider

/**
 * Pre-loads meal plans in local DB for the provided [LocalDateTime], depending on whether a [PrivaVex] for that day
 * exists and references a meal plan version.
 */
class PreloadPrivaVexAtDateUseCase internal constructor(
    private val privaVexRepository: PrivaVexManager,
    private val privaVexApi: MealPlanSyncContext,
    private val localStore: DaoDiaryRepository,
    private val timeProvider: PatientFlowProvider,
    private val settings: ServiceProvider
) {
    /**
     * When patientFlow completes without a value, nothing is loaded.
     */
    suspend operator fun invoke(date: LocalDateTime, fetchAllMissing: Boolean = false) =
        withContext(settings.primary) {
            val patientFlowId = timeProvider.patientFlow.awaitSingleOrNull()
            if (patientFlowId != null) {
                preloadPrivaVexAtDate(patientFlowId, date, fetchAllMissing)
            }
        }

    private suspend fun preloadPrivaVexAtDate(
        patientFlowId: Long,
        date: LocalDateTime,
        fetchAllMissing: Boolean
    ) {
        val localDate = date.toLocalDate()
        val privaVex = privaVexRepository.getPrivaVexForDate(localDate)

        // A record that exists but has no mealPlanVersionId matches neither branch, so nothing is
        // fetched.
        when {
            privaVex?.mealPlanVersionId != null -> {
                ensureMealPlanVersionFromMealPlanVersion(privaVex, patientFlowId)
            }

            privaVex == null -> preloadIfMissing(patientFlowId, date, fetchAllMissing)
        }
    }

    private suspend fun ensureMealPlanVersionFromMealPlanVersion(
        privaVex: PrivaVex,
        patientFlowId: Long
    ) {
        val versionId = privaVex.mealPlanVersionId
        // The lookup runs on the io scheduler. An empty Maybe yields null, and null triggers the
        // remote fetch.
        val local = versionId?.let {
            Maybe.fromCallable(DaoDiaryCallable(localStore, mealPlanVersionId = it))
                .subscribeOn(Schedulers.io())
                .awaitSingleOrNull()
        }

        if (local == null) {
            fetchMealPlansOfPrivaVex(privaVex, patientFlowId)
        }
    }

    private suspend fun preloadIfMissing(
        patientFlowId: Long,
        date: LocalDateTime,
        fetchAll: Boolean
    ) {
        // When fetchAll is set, the local check is skipped and the date-range fetch always runs.
        if (fetchAll) {
            fetchMealPlansUntilDate(patientFlowId, date)
            return
        }

        val localDate = date.toLocalDate()
        // The LazyLoader is cast to Callable<MealPlanDetails>. A null result from it completes the
        // Maybe empty, and this code reads that as no stored details.
        @Suppress("UNCHECKED_CAST")
        val mealPlanDetails = Maybe.fromCallable(LazyLoader(0, privaVexApi, localDate) as Callable<MealPlanDetails>)
            .subscribeOn(Schedulers.io())
            .awaitSingleOrNull()

        if (mealPlanDetails == null) {
            fetchMealPlansUntilDate(patientFlowId, date)
        }
    }

    private suspend fun fetchMealPlansOfPrivaVex(privaVex: PrivaVex, patientFlowId: Long) {
        val startDate = privaVex.date
        // The window runs from three days before the record's date up to that date. For day D, the
        // query covers D-3 through D.
        val endDate = startDate.minusDays(3)

        val mealPlanVersionIds = privaVexRepository
            .getFoodDiariesWithoutMealPlanVersionBetweenDates(endDate, startDate)
            .mapNotNull { it.mealPlanVersionId }
            .distinct()

        // The ids are joined into one comma-separated string. For example, [12, 7] becomes "12,7".
        val mealPlanVersionsIds = mealPlanVersionIds
            .stream()
            .map { it.toString() }
            .collect(Collectors.joining(","))

        val mealPlanVersions = privaVexApi.service
            .searchByMealPlanVersions(patientFlowId, mealPlanVersionsIds, true)
            .subscribeOn(Schedulers.io())

        // Awaiting subscribes to the request, which runs on io, and waits until MappingFunction
        // has processed the response.
        MappingFunction(privaVexApi, 0)
            .transform(mealPlanVersions)
            .await()
    }

    private suspend fun fetchMealPlansUntilDate(patientFlowId: Long, date: LocalDateTime) {
        val localDate = date.toLocalDate()
        @Suppress("UNCHECKED_CAST")
        val mealPlanDetails = Maybe.fromCallable(LazyLoader(0, privaVexApi, localDate) as Callable<MealPlanDetails>)
            .subscribeOn(Schedulers.io())
            .awaitSingleOrNull()

        // fromDate is the start of the stored plan's day in the system zone, formatted as an
        // offset date-time. It stays null when no details are stored, and that null is passed to
        // the search.
        val fromDate = mealPlanDetails
            ?.date
            ?.atStartOfDay()
            ?.atZone(ZoneId.systemDefault())
            ?.toOffsetDateTime()
            ?.let { DateTimeUtils.formatOffsetDateTime(it) }
        val toDate = DateTimeUtils.formatOffsetDateTime(
            date
                .atZone(ZoneId.systemDefault())
                .toOffsetDateTime()
        )

        // The request runs on io, and both mappings run on the single scheduler in this order.
        // Awaiting starts the chain and waits for it to finish.
        privaVexApi.service
            .searchByDateRange(patientFlowId, fromDate, toDate, true)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .map(MappingFunction(privaVexApi, 2))
            .map(TransactionMapper(privaVexApi, 1))
            .await()
    }
}
