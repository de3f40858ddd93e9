/*
 * Stores one parsed meal plan and its related records in the local greenDAO database, then
 * reconciles the plan's versions and appends the plan to a caller-owned list. accept takes a
 * MealPlanParser and writes the plan, its versions, the filtered weekday rows, meals, components,
 * choices, foods and common measures. It then passes the items that match VersionPredicate to
 * MealPlanCleanupConsumer and deletes them, and forwards the items that match
 * MealPlanVersionPredicate to MealPlanSyncConsumer. All writes go through the MivemexDatabase held
 * by the shared MealPlanSyncContext.
 */
package app.mealplan;

import co.torravel.mivemex.mealplan.network.MealPlanParser;

import app.database2.MivemexDatabase;
import app.privavex.VersionPredicate;
import app.mealplan.entity.MealPlanDetails;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class MealPlanStoreConsumer implements Consumer {
    public final MealPlanSyncContext syncContext;
    /**
     * The list given to the constructor is appended to, not copied, so the caller sees every plan
     * this consumer has finished storing.
     */
    public final List mealPlans;

    public MealPlanStoreConsumer(MealPlanSyncContext mealPlanSyncContext, ArrayList list) {
        this.syncContext = mealPlanSyncContext;
        this.mealPlans = list;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        MealPlanParser mealPlanParser = (MealPlanParser) obj;
        MealPlanSyncContext mealPlanSyncContext = this.syncContext;
        mealPlanSyncContext.getClass();
        MealPlanDetails mealPlan = mealPlanParser.getMealPlan();
        MivemexDatabase mivemexDatabase = mealPlanSyncContext.cache;
        // Each insertOrReplaceInTx call replaces rows that share a key, so storing the same plan
        // again overwrites its rows instead of adding duplicates.
        mivemexDatabase.mealPlanDao.insertOrReplaceInTx(new MealPlanDetails[]{mealPlan});
        mivemexDatabase.mealPlanVersionDao.insertOrReplaceInTx(mealPlanParser.getMealPlanVersions());
        Stream stream = mealPlanParser.getMealPlanVersionWeekdays().stream();
        org.greenrobot.greendao.AbstractDao dao = mivemexDatabase.mealPlanVersionWeekdayDao;
        // Only weekday rows accepted by MealPlanFilterPredicate are written, and that predicate is
        // built with the same DAO that receives them.
        dao.insertOrReplaceInTx((List) stream.filter(new MealPlanFilterPredicate(dao, 1)).collect(Collectors.toList()));

        mivemexDatabase.mealDao.insertOrReplaceInTx(mealPlanParser.getMeals());
        mivemexDatabase.belteDorDao.insertOrReplaceInTx(mealPlanParser.getMealComponents());
        mivemexDatabase.zalriMexDao.insertOrReplaceInTx(mealPlanParser.getBelteDorChoices());
        mivemexDatabase.foodDao.insertOrReplaceInTx(mealPlanParser.getFoods());
        mivemexDatabase.ixneNoDao.insertOrReplaceInTx(mealPlanParser.getCommonMeasures());

        // Items that pass VersionPredicate each go through the cleanup consumer and are then
        // deleted together through mealPlanVersionDao.deleteInTx.
        List list = (List) mealPlan.getItems().stream()
                .filter(new VersionPredicate(mealPlanParser, 1))
                .collect(Collectors.toList());
        list.forEach(new MealPlanCleanupConsumer(mealPlanSyncContext, 0));
        mivemexDatabase.mealPlanVersionDao.deleteInTx(list);

        // This runs after the matched versions are deleted, so MealPlanSyncConsumer works with the
        // database in its cleaned state for this plan.
        mealPlan.getItems().stream()
                .filter(new MealPlanVersionPredicate(mealPlanParser, 0))
                .forEach(new MealPlanSyncConsumer(mealPlanSyncContext, mealPlanParser));

        // The plan is added only after every write and forward above returns, so a failure partway
        // leaves it out of the list.
        this.mealPlans.add(mealPlan);
    }

    /**
     * Delegates to the default Consumer.andThen: this consumer runs first and the given one runs
     * second on the same parser.
     */
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
