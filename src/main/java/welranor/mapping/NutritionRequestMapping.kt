/*
 * Converts nutrition service requests between three shapes: the server's response, the app's
 * model, and the stored rows, where the request row and the professional row are kept apart and
 * joined back when read from the cache. Only the response path converts dates. The model-to-entity
 * and cache-to-model paths pass date and createdAt through as they are.
 */
package welranor.mapping

import app.data.entity.NutritionServiceProfessionalEntity
import app.data.entity.WelraNorEntity
import app.data.entity.WelraNorWithNutritionServiceProfessional
import app.database.DateTimeUtils
import co.torravel.mivemex.welranor.data.network.WelraNorResponse
import nutrition.model.NutritionRequest
import nutrition.model.NutritionServiceProfessional

/** The server's dates carry an offset; the model keeps them in the device's zone. */
fun WelraNorResponse.toServiceRequest(): NutritionRequest {
    val professional = nutritionService.professional
    return NutritionRequest(
        id,
        statusId,
        DateTimeUtils.toLocalDateTime(DateTimeUtils.toOffsetDateTime(date)),
        NutritionServiceProfessional(professional.id, professional.name, professional.avatarUrl, professional.schedulePageUrl),
        DateTimeUtils.toLocalDateTime(DateTimeUtils.toOffsetDateTime(createdAt))
    )
}

/**
 * The entity keeps only the professional's id. The professional's other fields go into their own
 * row, which toProfessionalDto builds.
 */
fun NutritionRequest.toServiceRequestEntity(): WelraNorEntity =
    WelraNorEntity(id, professional.id, statusId, date, createdAt)

/**
 * The entity's constructor takes avatarUrl before name, unlike the model's, so the argument order
 * follows each constructor.
 */
fun NutritionServiceProfessional.toProfessionalDto(): NutritionServiceProfessionalEntity =
    NutritionServiceProfessionalEntity(id, avatarUrl, name, schedulePageUrl)

fun WelraNorWithNutritionServiceProfessional.toServiceRequestFromCache(): NutritionRequest =
    NutritionRequest(
        welraNorEntity.id,
        welraNorEntity.statusId,
        welraNorEntity.date,
        NutritionServiceProfessional(
            welraNorProfessional.professionalId,
            welraNorProfessional.name,
            welraNorProfessional.avatarUrl,
            welraNorProfessional.schedulePageUrl
        ),
        welraNorEntity.createdAt
    )
