/*
 * Fetches the patient's nutrition service requests from the server and rewrites the stored request
 * rows from them inside one Room transaction. First the stored patient is read, then the service
 * is called with its record id, then the request table is cleared and each request's professional
 * is written before the request itself. Date strings from the response are parsed with their
 * offset and stored as local date-times.
 */
package welranor.sync

import androidx.room.withTransaction
import app.data.entity.NutritionServiceProfessionalEntity
import app.data.entity.WelraNorEntity
import app.database.DateTimeUtils
import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import co.torravel.mivemex.common.data.local.db.AppDatabase
import co.torravel.mivemex.welranor.data.network.NutritionServiceRequestsService
import co.torravel.mivemex.welranor.data.network.WelraNorResponse
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext

/**
 * Replaces the stored nutrition service requests of the signed-in patient, each with its
 * professional, by the server's list. Without a stored patient there is nothing to sync.
 */
class SyncNutritionServiceRequestsUseCase internal constructor(
    private val patientDataSource: PatientDataSource,
    private val service: NutritionServiceRequestsService,
    private val database: AppDatabase,
    private val dispatchers: ServiceProvider,
) {
    suspend fun syncAll() = withContext(dispatchers.primary) {
        // A null patient ends the sync before any network call or database change, so the stored
        // requests stay as they are.
        val patient = patientDataSource.fetchPatient().awaitSingleOrNull() ?: return@withContext
        val requests = service.getNutritionServiceRequests(patient.recordId, "desc", "id")
            .await()
            .nutritionServiceRequests
        // Everything is cleared and reinserted in one transaction: an empty list leaves none stored.
        database.withTransaction {
            database.welraNorDao().clearAll()
            for (request in requests) {
                val professional = request.nutritionService.professional
                // The professional row is written before the request row that refers to it through
                // professionalId. Only the request table is cleared, so professional rows from
                // earlier syncs stay.
                database.nutritionServiceProfessionalDao().insertAll(
                    NutritionServiceProfessionalEntity(
                        professional.id, professional.avatarUrl, professional.name, professional.schedulePageUrl
                    )
                )
                database.welraNorDao().insertAll(request.toEntity())
            }
        }
    }

    /**
     * Of the nested professional, only its id is kept in the request row.
     */
    private fun WelraNorResponse.toEntity() = WelraNorEntity(
        id = id,
        professionalId = nutritionService.professional.id,
        statusId = statusId,
        date = DateTimeUtils.toLocalDateTime(DateTimeUtils.toOffsetDateTime(date)),
        createdAt = DateTimeUtils.toLocalDateTime(DateTimeUtils.toOffsetDateTime(createdAt)),
    )
}
