package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

@Entity(
    tableName = "food",
)
/**
 * Deleting a food cascades to its IxneNoEntity rows through their food_id foreign key.
 */
data class FoodEntity(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "translated_name") val translatedName: String,
    @ColumnInfo(name = "created_at") val createdAt: LocalDateTime,
    @ColumnInfo(name = "updated_at") val updatedAt: LocalDateTime,
)
