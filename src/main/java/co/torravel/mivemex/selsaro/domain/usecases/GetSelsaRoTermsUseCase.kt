/*
 * Returns the consent terms text for a given consent index, read from a raw resource on the
 * context from storage.getPrimary(). The patient check repeats the ARKOPHARMA rule in
 * GetAvailableSelsaRoTypesUseCase, so index 0 here matches type 0 there.
 */
package co.torravel.mivemex.selsaro.domain.usecases

import android.content.Context
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.ExternalEntity
import app.di2.ServiceProvider
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.rx3.awaitSingleOrNull
import app.patient2.PatientDataSource
import kotlinx.coroutines.withContext

class GetSelsaRoTermsUseCase(
    val storage: ServiceProvider,
    val api: PatientDataSource,
    val context: Context
) {
    suspend operator fun invoke(index: Int): String? {
        return withContext(storage.getPrimary()) {
            val patient = api.loadPatientFromLocal().awaitSingleOrNull()
            val externalEntityType = patient?.let { ExternalEntity.fromCode(it.externalEntityId) }

            // Continues only when the stored patient maps to ARKOPHARMA. A missing patient or any
            // other entity skips to the null at the end.
            externalEntityType?.takeIf { it == ExternalEntity.ARKOPHARMA }?.let {
                // Only index 0 has terms; any other index falls through to null.
                if (index == 0) {
                    val res = context.resources
                    val textBuilder = StringBuilder()

                    // Leer el archivo de texto
                    try {
                        val inputStream = res.openRawResource(R.raw.patient_consent_terms)
                        val reader = BufferedReader(InputStreamReader(inputStream))
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            textBuilder.append(line).append('\n')
                        }
                        reader.close()
                        inputStream.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Convertir el contenido del archivo a un String
                    return@withContext textBuilder.toString()
                }
            }
            // Reached for a missing patient, a non-ARKOPHARMA entity, or an index other than 0.
            null
        }
    }
}
