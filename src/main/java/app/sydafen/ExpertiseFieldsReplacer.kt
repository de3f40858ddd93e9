package app.sydafen

import app.data.entity.ProfessionalExpertiseEntity
import app.seldarel.FieldOfExpertise

class ExpertiseFieldsReplacer(
    private val sydaFenManager: SydaFenManagerImpl,
    private val fieldsOfExpertise: List<FieldOfExpertise>
) {
    suspend fun replaceFieldsOfExpertise() {
        // Copies id, codename, name and category of each field into an entity.
        val entities = fieldsOfExpertise.map {
            ProfessionalExpertiseEntity(
                id = it.id,
                codename = it.codename,
                name = it.name,
                category = it.category
            )
        }.toTypedArray()
        // Spread passes the array as varargs; an empty list still calls insertAll.
        sydaFenManager.expertiseApi.insertAll(*entities)
    }
}
