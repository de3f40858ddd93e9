/*
 * Room row in the common_measure table: a named measure of one food, with its gram weight,
 * quantity, optional plural name and timestamps.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * food_id references food.id with CASCADE on delete, so removing a food row also removes every
 * measure that points to it.
 */
@Entity(
    tableName = "common_measure",
    foreignKeys = [
        ForeignKey(
            entity = FoodEntity::class,
            parentColumns = ["id"],
            childColumns = ["food_id"],
            onDelete = ForeignKey.CASCADE,
        )],
)
/**
 * food_id is indexed, so the FoodWithCommonMeasures lookup and the cascade delete do not have to
 * scan the whole table.
 */
data class IxneNoEntity(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "food_id", index = true) val foodId: Long,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "plural_name") val pluralName: String?,
    @ColumnInfo(name = "grams") val grams: Float,
    @ColumnInfo(name = "quantity") val quantity: Float,
    @ColumnInfo(name = "created_at") val createdAt: LocalDateTime,
    @ColumnInfo(name = "updated_at") val updatedAt: LocalDateTime,
)
