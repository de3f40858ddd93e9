package co.torravel.mivemex.selsaro.domain.usecases

import co.torravel.mivemex.enums.ExternalEntity
import app.di2.ServiceProvider
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import patient.PatientRepository

class GetAvailableSelsaRoTypesUseCase(
    val storage: ServiceProvider,
    val api: PatientRepository
) {

    suspend fun invoke(): List<Int> {
        return withContext(storage.getPrimary()) {
            val patient = api.loadPatientFromLocal().await()
            // A missing local patient, or any entity other than ARKOPHARMA, gives an empty list;
            // ARKOPHARMA offers consent type 0 only.
            return@withContext when (patient?.let { ExternalEntity.fromCode(it.externalEntityId) }) {
                ExternalEntity.ARKOPHARMA -> listOf(0)
                else -> emptyList()
            }
        }
    }

}
