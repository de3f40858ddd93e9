/*
 * Creates a diary meal with its components through a CreateMealTask run inside a database
 * transaction. The task receives a shared reference and stores the created meal in it. The call
 * returns that meal only after the transaction step has finished.
 */
package app.privavex

import co.torravel.mivemex.enums.MealType
import app.database.runInTransaction
import privavex.PrivaVexMeal
import privavex.PrivaVexBelteDor
import java.time.LocalTime
import kotlin.jvm.internal.Ref

internal class CreatePrivaVexMealContinuation(
    mealComponents: Array<PrivaVexBelteDor>,
    mealPlanVersionId: Long?,
    mealType: MealType,
    mealTime: LocalTime,
    position: Long,
    note: String?,
    mealInput: PrivaVexMeal.MealAttachment?,
    manager: PrivaVexManagerImpl,
) {
    private val mealComponents = mealComponents

    private val mealPlanVersionId = mealPlanVersionId

    private val mealType = mealType

    private val mealTime = mealTime

    private val position = position

    private val note = note

    private val mealInput = mealInput

    private val manager = manager

    suspend fun invokeSuspend(): PrivaVexMeal {
        // Reading value opens the lazily created database the first time it is needed.
        val db = manager.greendaoDatabaseLazy.value
        // Ref.ObjectRef is a mutable holder, so code inside the task can hand a meal back to this
        // method.
        val result = Ref.ObjectRef<PrivaVexMeal>()

        // The task fills result while the transaction runs.
        val task = CreateMealTask(
            mealComponents, mealPlanVersionId, mealType, mealTime,
            position, note, mealInput, manager, result
        )
        db.runInTransaction { task.invoke() }

        // Throws IllegalArgumentException if the task left the holder empty.
        return requireNotNull(result.element)
    }
}
