package mealmapper

import app.data.entity.MealEntity
import app.database.DateTimeUtils
import app.meal.Meal
import java.time.temporal.ChronoUnit

/**
 * The stored meal of the meal plan history as a meal row: its time slot (lower and upper time of
 * day, both to the minute), nutrition and names. Missing timestamps give the start of the epoch.
 * The same mapping as AppUtils.toTimeSlot (app.professional.notification), which is not in the
 * build yet; the meal reminder receiver moves to it once it is.
 */
fun Meal.toTimeSlot(): MealEntity = MealEntity(
    id = recordId,
    mealPlanVersionId = mealPlanVersionId,
    mealTypeId = mealType,
    lowerTime = time,
    upperTime = DateTimeUtils.fromDate(upperTime).toLocalTime().truncatedTo(ChronoUnit.MINUTES),
    energyKcal = energyKcal,
    protein = protein,
    carbohydrate = carbohydrate,
    fat = fat,
    customName = customName,
    displayName = displayName,
    notes = notes,
    createdAt = DateTimeUtils.fromDate(createdAt ?: java.util.Date(0)),
    updatedAt = DateTimeUtils.fromDate(updatedAt ?: java.util.Date(0)),
)
