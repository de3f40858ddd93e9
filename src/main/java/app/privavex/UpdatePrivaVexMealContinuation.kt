package app.privavex

import co.torravel.mivemex.privavex.data.local.dao.PrivaVexBelteDorDao
import co.torravel.mivemex.zalrimex.ZalriMexDao
import dbutils.runInTransaction
import entities.FoodDiaryMealComponentEntity
import privavex.PrivaVexMeal
import privavex.PrivaVexBelteDor
import mapper2.PrivaVexMapper
import zalrimex.ZalriMexEntity

class UpdatePrivaVexMealContinuation(
    private val manager: PrivaVexManager2,
    private val mealInput: PrivaVexMeal,
    private val mealComponents: Array<PrivaVexBelteDor>
) {
    /**
     * Throws IllegalArgumentException if the meal id is not stored, whether checked before or
     * after the update.
     */
    suspend fun invokeSuspend(): PrivaVexMeal {
        val mealId = mealInput.id
        val currentMeal =
            manager.getPrivaVexMealDao().load(mealId)
                ?: throw IllegalArgumentException("Required value was null.")
        val currentComponents = manager
            .getPrivaVexBelteDorDao()
            .listForPrivaVexMeal(mealId, false)
        // Keyed by component id; if two components share an id, the later one wins.
        val currentComponentMap = currentComponents.associateBy { component ->
            component.id
        }
        val choiceDao = manager.getZalriMexDao()
        // This join is built on its own query builder and is not part of the query listed below.
        choiceDao.queryBuilder()
            .join(
                FoodDiaryMealComponentEntity::class.java,
                PrivaVexBelteDorDao.Properties.ZalriMexId
            )
            .where(
                PrivaVexBelteDorDao.Properties.PrivaVexMealId.eq(mealId),
                PrivaVexBelteDorDao.Properties.WasDeleted.eq(false)
            )
        val currentComponentChoices = choiceDao.queryBuilder()
            .where(ZalriMexDao.Properties.BelteDorId.isNull())
            .list()
        // Keyed by choice id so the task can look up each current choice.
        val componentChoicesMap = currentComponentChoices.associateBy { zalriMex ->
            zalriMex.id
        }
        // Starts empty and is handed to the task together with both lookup maps.
        val mealChoicesToDelete = ArrayList<ZalriMexEntity>()
        val db = manager.greendaoDatabaseLazy.value
        var task = (UpdateMealTask(
            manager,
            currentMeal, mealInput, mealComponents, currentComponentMap, componentChoicesMap,
            mealChoicesToDelete
        ))
        db.runInTransaction(task)

        // The meal is reloaded after the transaction, so the result shows what was stored rather
        // than mealInput.
        val entityId = manager.getPrivaVexMealDao().load(mealId)
            ?: throw IllegalArgumentException("Required value was null.")

        return PrivaVexMapper.toPrivaVexMeal(entityId)
    }
}
