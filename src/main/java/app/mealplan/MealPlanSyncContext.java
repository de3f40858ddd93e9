package app.mealplan;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.mivemex.mealplans.network.MealPlanService;

import app.database2.MivemexDatabase;

/**
 * Bundles the database wrapper, the raw SQLite handle and the network service shared by the meal
 * plan sync consumers.
 */
public final class MealPlanSyncContext implements MealPlanSyncCallback {
    public final MivemexDatabase cache;
    public final SQLiteDatabase database;
    public final MealPlanService service;

    public MealPlanSyncContext(MivemexDatabase mivemexDatabase, SQLiteDatabase sqliteDatabase, MealPlanService mealPlanService) {
        this.cache = mivemexDatabase;
        this.database = sqliteDatabase;
        this.service = mealPlanService;
    }
}
