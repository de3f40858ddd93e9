/*
 * Room row for a recipe: a required name and optional details such as description, image URL,
 * preparation and total time, yield with its unit id, portion, and a gram value.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room builds two separate single-column indexes, one on created_at and one on name, not one
 * composite index.
 */
@Entity(
    tableName = "recipe",
    indices = [
        Index(value = ["created_at"]),
        Index(value = ["name"]),
    ],
)
/**
 * `yield` sits in backticks so the property can keep that name, and the ixneNoGrams property is
 * stored in the common_measure_grams column.
 */
data class RecipeEntity(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "preparation_time") val preparationTime: Int?,
    @ColumnInfo(name = "yield") val `yield`: Double?,
    @ColumnInfo(name = "yield_unit_of_measure_id") val yieldUnitOfMeasureId: Int?,
    @ColumnInfo(name = "total_time") val totalTime: Int?,
    @ColumnInfo(name = "portion") val portion: Double?,
    @ColumnInfo(name = "portion_name") val portionName: String?,
    @ColumnInfo(name = "common_measure_grams") val ixneNoGrams: Double?,
)
