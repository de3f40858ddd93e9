/*
 * Bundles the three collaborators a meal plan sync shares (the greenDAO database, the raw SQLite
 * database and the network service) and exposes a deferred lookup of the current meal plan.
 */
package app.mealplan;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.mivemex.mealplans.network.MealPlanService;

import app.database2.MivemexDatabase;
import app.mealplan.entity.MealPlanDetails;

public final class MealPlanSyncContext implements MealPlanSyncCallback {
    /**
     * MealPlanStoreConsumer performs all of its DAO reads and writes through this instance.
     */
    public final MivemexDatabase cache;
    public final SQLiteDatabase database;
    public final MealPlanService service;

    public MealPlanSyncContext(MivemexDatabase mivemexDatabase, SQLiteDatabase sqliteDatabase, MealPlanService mealPlanService) {
        this.cache = mivemexDatabase;
        this.database = sqliteDatabase;
        this.service = mealPlanService;
    }

    /** The latest published meal plan that has begun by today; empty when none is stored. */
    @SuppressWarnings("unchecked")
    public final io.reactivex.rxjava3.core.Maybe<MealPlanDetails> getLatestMealPlan() {
        // The date is taken when this method is called, not when the Maybe is subscribed, so a
        // Maybe held across midnight still uses the earlier day; fromCallable runs LazyLoader only
        // on subscription.
        return io.reactivex.rxjava3.core.Maybe.fromCallable((java.util.concurrent.Callable<MealPlanDetails>) new LazyLoader(0, this, java.time.LocalDate.now()));
    }
}
