/*
 * Converts diary database rows into PrivaVex domain models, with one stateless function per target
 * type. Each function copies ids and fields across and forces required nullable columns with !! or
 * requireNotNull, so a row that lacks them throws rather than mapping.
 */
package mapper2

import android.net.Uri
import app.database.DateTimeUtils
import co.torravel.mivemex.enums.MealType
import diary.ActivityEntry
import diary.HealthEntry
import diary.NutritionEntry
import privavex.PrivaVex
import privavex.PrivaVexMeal
import privavex.PrivaVexBelteDor
import privavex.PrivaVexZalriMex
import zalrimex.ZalriMexEntity
import java.io.File
import java.time.LocalTime

object PrivaVexMapper {
    /**
     * Throws NullPointerException when the entry has no date, and recordId is widened to Long.
     */
    fun toPrivaVex(activityEntry: ActivityEntry): PrivaVex = PrivaVex(
        id = activityEntry.recordId.toLong(),
        date = activityEntry.date!!,
        mealPlanVersionId = activityEntry.mealPlanId,
        remoteId = activityEntry.remoteId
    )

    /**
     * hour and minutes give the time, so 8 and 30 give 08:30. Either being null, or out of
     * range (hour 0–23, minute 0–59), throws. The meal counts as liked whenever likedAt is set.
     */
    fun toPrivaVexMeal(entry: HealthEntry): PrivaVexMeal {
        return PrivaVexMeal(
            id = entry.recordId.toLong(),
            mealType = MealType.fromCode(entry.mealTypeId),
            time = LocalTime.of(entry.hour!!, entry.minutes!!),
            privaVexId = entry.privaVexId!!.toLong(),
            remoteId = entry.remoteId,
            mealId = entry.mealId,
            hasLike = entry.likedAt != null,
            attachment = when {
                entry.attachmentUrl != null -> PrivaVexMeal.MealAttachment.StorageAttachment(url = Uri.fromFile(File(entry.attachmentUrl)).toString())
                // Reached only when attachmentUrl is null, and with neither value set the meal has
                // no attachment.
                entry.attachmentId != null -> PrivaVexMeal.MealAttachment.ServerAttachment(entry.attachmentId.toLong())
                else -> null
            },
            comment = entry.text
        )
    }

    /**
     * With no zalriMex the result has a null choice. Otherwise selected == true gives an IxneNo
     * measure that needs amount, grams and portionId, while any other value, null included, gives
     * a Grams measure that needs only grams. A missing required value throws.
     */
    fun toPrivaVexBelteDor(nutritionEntry: NutritionEntry, zalriMex: ZalriMexEntity?): PrivaVexBelteDor {
        val component = zalriMex?.let {
            PrivaVexZalriMex(
                foodId = it.sortOrder!!.toLong(),
                measure = if (it.selected == true) PrivaVexZalriMex.Measure.IxneNo(
                    quantity = requireNotNull(it.amount).toFloat(),
                    quantityInGrams = requireNotNull(it.grams).toFloat(),
                    ixneNoId = requireNotNull(it.portionId).toLong()
                ) else PrivaVexZalriMex.Measure.Grams(requireNotNull(it.grams).toFloat()),
                createdAt = it.createdAt?.let(DateTimeUtils::toLocalDateTime),
                updatedAt = it.updatedAt?.let(DateTimeUtils::toLocalDateTime)
            )
        }
        return PrivaVexBelteDor(
            id = nutritionEntry.recordId,
            remoteId = nutritionEntry.remoteId,
            belteDorId = nutritionEntry.belteDorId,
            choice = component
        )
    }
}
