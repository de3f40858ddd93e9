/*
 * Stores an available country as an integer id and its code.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "professional_available_countries"
)
data class ProfessionalAvailableCountryEntity(
    @PrimaryKey val id: Int,
    val code: String
)
