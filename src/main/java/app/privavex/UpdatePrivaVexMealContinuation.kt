/*
 * Updates a stored diary meal and its components, then returns the meal as it is stored
 * afterwards. It loads the current meal, its components and the choices linked to them, and gives
 * all of these to a SyncMealComponentsTask. That task runs inside a single database transaction.
 * The meal is reloaded only after the transaction step.
 */
package app.privavex

import co.torravel.mivemex.privavex.data.local.dao.PrivaVexBelteDorDao
import co.torravel.mivemex.zalrimex.ZalriMexDao
import app.database.runInTransaction
import diary.NutritionEntry
import privavex.PrivaVexMeal
import privavex.PrivaVexBelteDor
import mapper2.PrivaVexMapper
import zalrimex.ZalriMexEntity

internal class UpdatePrivaVexMealContinuation(
    private val manager: PrivaVexManagerImpl,
    private val mealInput: PrivaVexMeal,
    private val mealComponents: Array<PrivaVexBelteDor>
) {
    suspend fun invokeSuspend(): PrivaVexMeal {
        val mealId = mealInput.id
        // Throws IllegalArgumentException if no stored meal has the id of the input meal.
        val currentMeal =
            manager.privaVexMealDao.load(mealId)
                ?: throw IllegalArgumentException("Required value was null.")
        val currentComponents = manager
            .privaVexBelteDorDao
            .listForPrivaVexMeal(mealId, false)
        // Keyed by recordId in loading order; if two components share a recordId, the later one
        // replaces the earlier one.
        val currentComponentMap = currentComponents.associateByTo(LinkedHashMap()) { component ->
            component.recordId
        }
        val choiceDao = manager.zalriMexDao
        // This join limits the query listed below to the choices of this meal's components.
        val choiceQuery = choiceDao.queryBuilder()
        // The conditions refer to the joined component table: only components of this meal that
        // are not marked deleted qualify.
        choiceQuery
            .join(
                NutritionEntry::class.java,
                PrivaVexBelteDorDao.Properties.ZalriMexId
            )
            .where(
                PrivaVexBelteDorDao.Properties.PrivaVexMealId.eq(mealId),
                PrivaVexBelteDorDao.Properties.WasDeleted.eq(false)
            )
        // This adds one more condition: only choices whose BelteDorId column is null are returned.
        val currentComponentChoices = choiceQuery
            .where(ZalriMexDao.Properties.BelteDorId.isNull())
            .list()
        val componentChoicesMap = currentComponentChoices.associateByTo(LinkedHashMap()) { zalriMex ->
            zalriMex.recordId
        }
        // Starts empty and is handed to the task.
        val mealChoicesToDelete = ArrayList<ZalriMexEntity>()
        val db = manager.greendaoDatabaseLazy.value
        var task = (SyncMealComponentsTask(
            manager,
            currentMeal, mealInput, mealComponents, currentComponentMap, componentChoicesMap,
            mealChoicesToDelete
        ))
        db.runInTransaction { task.invoke() }

        // The meal is read again so the result reflects what the transaction wrote, not the fields
        // of mealInput.
        val entityId = manager.privaVexMealDao.load(mealId)
            ?: throw IllegalArgumentException("Required value was null.")

        return PrivaVexMapper.toPrivaVexMeal(entityId)
    }
}
