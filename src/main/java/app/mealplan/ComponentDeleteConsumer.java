package app.mealplan;

import app.meal2.BelteDor;
import zalrimex.ZalriMexEntity;


import java.util.List;
import java.util.function.Consumer;

/**
 * Consumer for deleting the choices of a BelteDor entity (kind 0)
 * or a shopping list item by its id (other kinds)
 */
public final class ComponentDeleteConsumer implements Consumer {

    /**
     * kind 0 uses a MealPlanSyncContext with BelteDor elements. Any other kind uses a
     * ShoppingListRepository with ListEntry elements.
     */
    public final int kind;
    public final Object target;

    public ComponentDeleteConsumer(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.kind;
        Object object2 = this.target;
        switch (kind) {
            case 0:
                MealPlanSyncContext mealPlanSyncContext = (MealPlanSyncContext) object2;
                BelteDor belteDor = (BelteDor) object;
                mealPlanSyncContext.getClass();
                List<ZalriMexEntity> components = belteDor.getComponents();
                // Only the choices are deleted here. Callers delete the component rows afterwards
                // through belteDorDao.
                mealPlanSyncContext.cache.zalriMexDao.deleteInTx(components);
                break;
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
        }
        return Consumer.super.andThen(consumer);
    }
}
