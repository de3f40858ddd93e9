/*
 * Holds a professional's id, name, avatar URL and optional schedule page URL.
 */
package app.data.entity

data class NutritionServiceProfessionalEntity (
    val professionalId: Long,
    val avatarUrl: String,
    val name: String,
    val schedulePageUrl: String?
)
