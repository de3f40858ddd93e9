/*
 * Bundles several deferred jobs behind one Callable, and kind chooses how first and second are
 * cast and used: a lookup of the current published meal plan, an insert of one public activity, a
 * water intake write that marks the log unsynced, and a synchronous Lottie parse. Nothing runs
 * until call(), and a first or second of the wrong type for the kind throws ClassCastException
 * there.
 */
package app.mealplan;

import app.mealplan.entity.MealPlanDetails;
import app.waterintake3.WaterIntakeLogEntity;
import co.torravel.mivemex.mealplan.MealPlanDao;

import app.lambdas.LocalDateUtils;

import java.time.LocalDate;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import publicactivity.PublicActivity;
import app.publicactivity.PublicActivityStore;
import sql.DateUtils;
import waterintake.WaterIntakeLogSyncer;

/**
 * Callables shared by several repositories, selected by kind
 */
public final class LazyLoader implements Callable {

    public final int kind;
    public final Object first;
    public final Object second;

    public LazyLoader(int kind, Object object, Object object2) {
        this.kind = kind;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // latest published meal plan that starts on or before the given date
                MealPlanSyncContext mealPlanSyncContext = (MealPlanSyncContext) this.first;
                LocalDate localDate = (LocalDate) this.second;
                MealPlanDao mealPlanDao = mealPlanSyncContext.cache.mealPlanDao;
                mealPlanDao.getClass();
                org.greenrobot.greendao.query.QueryBuilder queryBuilder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(mealPlanDao);
                // The date is compared as text against the column wrapped by
                // DateUtils.toSqliteDate, so both sides must share one sortable format. Sorting by
                // begin date and then id, both descending, and keeping one row picks the newest
                // start not after the date: plans starting on days 1 and 10, asked about day 5,
                // give the day 1 plan, and a tie on day 1 goes to the higher id. unique() yields
                // null when no plan qualifies.
                queryBuilder.where(MealPlanDao.Properties.IsDraft.eq(Boolean.FALSE), new org.greenrobot.greendao.query.WhereCondition[0]);
                org.greenrobot.greendao.Property beginDate = MealPlanDao.Properties.BeginDate;
                queryBuilder.where(new org.greenrobot.greendao.query.WhereCondition.StringCondition(DateUtils.toSqliteDate(beginDate.columnName) + " <= '" + LocalDateUtils.formatDate(localDate) + "'"));
                queryBuilder.orderDesc(beginDate, MealPlanDao.Properties.Id);
                queryBuilder.limit(1);
                return (MealPlanDetails) queryBuilder.unique();
            }
            case 2: {
                PublicActivityStore publicActivityStore = (PublicActivityStore) this.first;
                PublicActivity publicActivity = (PublicActivity) this.second;
                // Both Kotlin checks throw on a null store or activity before anything is written.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publicActivityStore, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publicActivity, "$publicActivity");
                PublicActivity[] publicActivities = {publicActivity};
                org.greenrobot.greendao.AbstractDao publicActivityDao = publicActivityStore.publicActivityDao;
                publicActivityDao.getClass();
                // The single activity is wrapped in a list so that insertOrReplaceInTx writes it
                // in a transaction, replacing any row with the same key.
                List list = Arrays.asList(publicActivities);
                publicActivityDao.insertOrReplaceInTx(list);
                // Callers get kotlin.Unit because this job has no result.
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                WaterIntakeLogSyncer waterIntakeLogSyncer = (WaterIntakeLogSyncer) this.first;
                WaterIntakeLogEntity waterIntakeLogEntity = (WaterIntakeLogEntity) this.second;
                waterIntakeLogSyncer.getClass();
                // synced is cleared before the write, so the stored row waits for the next sync. The
                // same instance is returned.
                waterIntakeLogEntity.synced = false;
                waterIntakeLogSyncer.dao.updateInTx(new WaterIntakeLogEntity[]{waterIntakeLogEntity});
                return waterIntakeLogEntity;
            }
            default:
                // Any kind not handled above lands here: first is read as a JSON stream and second
                // as the Lottie cache key, and the result of the synchronous parse is returned.
                return com.airbnb.lottie.LottieCompositionFactory.fromJsonInputStreamSync((InputStream) this.first, (String) this.second);
        }
    }
}
