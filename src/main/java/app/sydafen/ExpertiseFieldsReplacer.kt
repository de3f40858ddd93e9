package app.sydafen

import app.data.entity.ProfessionalExpertiseEntity
import app.seldarel.FieldOfExpertise

class ExpertiseFieldsReplacer(
    private val sydaFenManager: SydaFenManagerImpl,
    private val fieldsOfExpertise: List<FieldOfExpertise>
) {
    suspend fun replaceFieldsOfExpertise() {
        // Copies id, name, codename and position of each field into an entity.
        val entities = fieldsOfExpertise.map {
            ProfessionalExpertiseEntity(
                it.id,
                it.name,
                it.codename,
                it.position
            )
        }.toTypedArray()
        // Spread passes the array as varargs; an empty list still calls insertAll.
        sydaFenManager.expertiseApi.insertAll(*entities)
    }
}
