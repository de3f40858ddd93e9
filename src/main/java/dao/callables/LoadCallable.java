/*
 * Fetches one entity for a long id inside a Callable. Kind 0 reads a meal plan version through
 * DaoDiaryRepository's session, and every other kind reads a water intake log through
 * WaterIntakeLogSyncer's DAO.
 */
package dao.callables;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import app.mealplan2.MealPlanVersionEntity;

import waterintake.WaterIntakeLogSyncer;

import app.waterintake3.WaterIntakeLogEntity;

public final class LoadCallable implements Callable {

    public final int kind;
    public final Object target;
    public final long id;

    @Override
    public final Object call() {
        Object mealPlanVersionEntity;
        // The target must match the kind or the cast throws. In both branches the id is boxed to
        // Long before it reaches the DAO, and the result is returned as is.
        switch (this.kind) {
            case 0:
                DaoDiaryRepository this$0 = (DaoDiaryRepository) this.target;
                long j = this.id;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                return (MealPlanVersionEntity) this$0.daoSession.mealPlanVersionDao.r(Long.valueOf(j));
            default:
                WaterIntakeLogSyncer waterIntakeLogSyncer = (WaterIntakeLogSyncer) this.target;
                long j2 = this.id;
                mealPlanVersionEntity = (WaterIntakeLogEntity) waterIntakeLogSyncer.dao.r(Long.valueOf(j2));
                return mealPlanVersionEntity;
        }
    }

    public LoadCallable(Object obj, int i, long j) {
        this.kind = i;
        this.target = obj;
        this.id = j;
    }
}
