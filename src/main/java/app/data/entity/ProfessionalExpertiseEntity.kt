/*
 * Stores one area of expertise with its id, codename, name and an optional category.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "professional_expertise"
)
data class ProfessionalExpertiseEntity(
    @PrimaryKey val id: Int,
    val codename: String,
    val name: String,
    val category: String?
)
