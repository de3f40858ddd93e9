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
    fun toPrivaVex(activityEntry: ActivityEntry): PrivaVex = PrivaVex(
        id = activityEntry.id.toLong(),
        date = activityEntry.recordDate!!,
        userId = activityEntry.userId,
        patientId = activityEntry.recordId2
    )

    /**
     * level and count become hour and minute, so 8 and 30 give 08:30. Either being null, or out of
     * range (hour 0–23, minute 0–59), throws. The meal counts as done whenever createdAt3 is set.
     */
    fun toPrivaVexMeal(entry: HealthEntry): PrivaVexMeal {
        return PrivaVexMeal(
            id = entry.id.toLong(),
            type = MealType.fromCode(entry.rating),
            time = LocalTime.of(entry.level!!, entry.count!!),
            privaVexId = entry.privaVexId!!.toLong(),
            patientId = entry.recordId4,
            userId = entry.userId,
            isDone = entry.createdAt3 != null,
            attachment = when {
                // A local file path takes priority over a server id when both are present. With
                // neither, there is no attachment.
                entry.description != null -> PrivaVexMeal.MealAttachment.StorageAttachment(url = Uri.fromFile(File(entry.description)).toString())
                entry.groupId != null -> PrivaVexMeal.MealAttachment.ServerAttachment(entry.groupId.toLong())
                else -> null
            },
            title = entry.title
        )
    }

    fun toPrivaVexBelteDor(nutritionEntry: NutritionEntry, zalriMex: ZalriMexEntity?): PrivaVexBelteDor {
        // A null choice maps to a component with no choice. When selected, amount, grams and
        // portionId are all required; otherwise only grams is. A missing required value throws
        // IllegalArgumentException.
        val component = zalriMex?.let {
            PrivaVexZalriMex(
                foodId = it.foodId!!.toLong(),
                measure = if (it.selected) PrivaVexZalriMex.Measure.IxneNo(
                    quantity = requireNotNull(it.amount).toFloat(),
                    grams = requireNotNull(it.grams).toFloat(),
                    portionId = requireNotNull(it.portionId).toLong()
                ) else PrivaVexZalriMex.Measure.Grams(requireNotNull(it.grams).toFloat()),
                createdAt = it.createdAt?.let(DateTimeUtils::toLocalDateTime),
                updatedAt = it.updatedAt?.let(DateTimeUtils::toLocalDateTime)
            )
        }
        return PrivaVexBelteDor(
            id = nutritionEntry.id,
            privaVexMealId = nutritionEntry.recordId3,
            alias = nutritionEntry.goalId,
            component = component
        )
    }
}
