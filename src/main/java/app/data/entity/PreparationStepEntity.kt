/*
 * Stores one preparation step per row, each tied to a recipe through recipeId. Deleting a recipe
 * deletes its steps.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * The recipeId index lets lookups and cascade deletes by recipe avoid a full table scan.
 */
@Entity(
    tableName = "preparation_steps",
    foreignKeys = [
        ForeignKey(
            entity = RecipeEntity::class,
            parentColumns = ["id"],
            childColumns = ["recipeId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("recipeId")
    ]
)
data class PreparationStepEntity(
    @PrimaryKey val id: Long,
    val description: String,
    val recipeId: Long,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime
)
