/*
 * Deletes one meal in one of two ways, depending on whether it has a remoteId. A meal with a
 * remoteId is only flagged pendingDelete and unsynced, and all its rows stay in the table. A meal
 * without one is removed outright, together with its component rows and the choice rows those
 * components reference.
 */
package app.privavex;

import diary.HealthEntry;
import diary.NutritionEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteMealTask implements Function0 {
    public final HealthEntry meal;
    public final PrivaVexManagerImpl repository;
    public final long mealId;

    public DeleteMealTask(
        HealthEntry meal,
        PrivaVexManagerImpl repository,
        long mealId
    ) {
        this.meal = meal;
        this.repository = repository;
        this.mealId = mealId;
    }

    @Override
    public final Object invoke() {
        HealthEntry meal = this.meal;
        Long recordId4 = meal.remoteId;
        // Only the HealthEntry passed in is updated in this branch; its component and choice rows
        // are left unchanged.
        if (recordId4 != null) {
            meal.isSync = false;
            meal.pendingDelete = true;
            repository.getPrivaVexMealDao().updateInTx(new HealthEntry[]{this.meal});
        } else {
            NutritionEntry component = null;
            // Components are looked up by the mealId argument rather than by meal.recordId, so
            // both arguments must refer to the same record.
            ArrayList mealComponents = repository.getPrivaVexBelteDorDao().listForPrivaVexMeal(mealId, true);
            ArrayList zalriMexIds = new ArrayList();
            Iterator mealIterator = ((Iterable) mealComponents).iterator();
            while (mealIterator.hasNext()) {
                component = (NutritionEntry) mealIterator.next();
                // A component without a choice contributes no id, so zalriMexIds can be shorter
                // than the component list.
                Long endTime = component.zalriMexId;
                if (endTime != null)
                    zalriMexIds.add(endTime);
            }
            Collection belteDorIds = new ArrayList(mealComponents.size());

            mealIterator = ((Iterable) mealComponents).iterator();
            while (mealIterator.hasNext()) {
                component = (NutritionEntry) mealIterator.next();
                belteDorIds.add(component.recordId);
            }

            // Deletion runs in this order: choices, then components, then the meal. For a meal
            // with no components, both id arrays are empty and only the meal row is deleted.
            repository.getZalriMexDao().deleteByKeyInTx(
                (Long[]) zalriMexIds.toArray(new Long[0])
            );

            repository.getPrivaVexBelteDorDao().deleteByKeyInTx(
                (Long[]) ((ArrayList) belteDorIds).toArray(new Long[0])
            );

            repository.getPrivaVexMealDao().deleteByKeyInTx(new Long[]{mealId});
        }
        return Unit.INSTANCE;
    }
}
