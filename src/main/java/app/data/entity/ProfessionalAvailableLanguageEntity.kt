/*
 * Stores an available language with its id, translated name, codename and an optional language
 * code.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "professional_available_languages"
)
data class ProfessionalAvailableLanguageEntity(
    @PrimaryKey val id: Int,
    val translatedName: String,
    val codename: String,
    val languageCode: String?
)
