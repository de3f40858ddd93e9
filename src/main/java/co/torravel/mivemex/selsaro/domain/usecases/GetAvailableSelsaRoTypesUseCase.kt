/*
 * Works out which consent type ids the locally stored patient may see, and runs on the context
 * from storage.getPrimary(). GetPatientConsentsUseCase turns each returned id into one consent
 * entry.
 */
package co.torravel.mivemex.selsaro.domain.usecases

import co.torravel.mivemex.enums.ExternalEntity
import app.di2.ServiceProvider
import kotlinx.coroutines.rx3.awaitSingleOrNull
import app.patient2.PatientDataSource
import kotlinx.coroutines.withContext

class GetAvailableSelsaRoTypesUseCase(
    val storage: ServiceProvider,
    val api: PatientDataSource
) {

    suspend fun invoke(): List<Int> {
        return withContext(storage.getPrimary()) {
            val patient = api.loadPatientFromLocal().awaitSingleOrNull()
            // If no patient is stored, the subject is null and the else branch runs. Only
            // ARKOPHARMA yields [0]; any other entity gives an empty list.
            return@withContext when (patient?.let { ExternalEntity.fromCode(it.externalEntityId) }) {
                ExternalEntity.ARKOPHARMA -> listOf(0)
                else -> emptyList()
            }
        }
    }

}
