package mealplan.data.manager

/**
 * Returns the zero-based position of the meal among the meals of the same type in its version,
 * -1 if it is not among them, or null if the meal does not exist.
 */
suspend fun MealPlanManagerImpl.positionOfMeal(mealId: Long): Int? {
    val entity = belteDorDao.getById(mealId) ?: return null
    // The index follows the order getForWeek returns for this meal's type and version.
    val entities = belteDorDao.getForWeek(entity.mealTypeId, entity.mealPlanVersionId)
    entities.forEachIndexed { index, it ->
        if (it.id == mealId) {
            return index
        }
    }
    return -1
}
