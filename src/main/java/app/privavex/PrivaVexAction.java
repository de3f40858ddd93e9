/*
 * A Function0 that runs one of two bodies chosen by kind, recasting owner and the three captured
 * values in each branch. Kind 0 runs a local purge on a PrivaVexManagerImpl. It removes the listed
 * diary records together with their meals, deletes the given meals and components, and calls
 * removeOrphanChoices. It then bulk-deletes every row in the diary, meal and component tables that
 * has WasDeleted set and no RemoteId. Any other kind reads three Compose state values and forwards
 * them to a three-argument callback.
 */
package app.privavex;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import co.torravel.mivemex.privavex.data.local.dao.PrivaVexDao;
import co.torravel.mivemex.privavex.data.local.dao.PrivaVexBelteDorDao;
import co.torravel.mivemex.privavex.data.local.dao.PrivaVexMealDao;

import diary.ActivityEntry;
import diary.HealthEntry;
import diary.NutritionEntry;

import java.time.LocalTime;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.shared.BaseRecord;

// kind 0 purges deleted food diary records; any other kind passes the time inputs to the confirm callback.
public final class PrivaVexAction implements Function0 {
    public final int kind;
    /**
     * These fields are untyped, and only the casts in invoke fix their types. Pairing a kind with
     * the wrong objects fails with ClassCastException.
     */
    public final Object owner;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    public PrivaVexAction(Object owner, Object captured1, Object captured2, Object captured3, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object owner = this.owner;
        Object captured1 = this.captured1;
        Object captured2 = this.captured2;
        Object captured3 = this.captured3;
        switch (kind) {
            case 0:
                PrivaVexManagerImpl portionCardSpecs = (PrivaVexManagerImpl) owner;
                List foodDiariesDeletable = (List) captured1;
                List privaVexMealsDeletable = (List) captured2;
                List privaVexMealComponentsDeletable = (List) captured3;
                // All four null checks run before any deletion, so a null argument throws and
                // leaves the database untouched.
                Intrinsics.checkNotNullParameter(portionCardSpecs, "this$0");
                Intrinsics.checkNotNullParameter(foodDiariesDeletable, "$foodDiariesDeletable");
                Intrinsics.checkNotNullParameter(privaVexMealsDeletable, "$privaVexMealsDeletable");
                Intrinsics.checkNotNullParameter(privaVexMealComponentsDeletable, "$privaVexMealComponentsDeletable");
                Iterator it = ((Iterable) foodDiariesDeletable).iterator();
                while (it.hasNext()) {
                    BaseRecord healthEntry = (ActivityEntry) it.next();
                    // Each listed record is reloaded by recordId. A record that no longer exists
                    // locally is skipped, and its meals are not looked up.
                    ActivityEntry privaVexLocal = (ActivityEntry) portionCardSpecs.getPrivaVexDao().load(healthEntry.recordId);
                    if (privaVexLocal != null) {
                        org.greenrobot.greendao.AbstractDao privaVexDao2;
                        privaVexDao2 = portionCardSpecs.getPrivaVexDao();
                        privaVexDao2.delete(privaVexLocal);
                        PrivaVexMealDao privaVexMealDao = portionCardSpecs.getPrivaVexMealDao();
                        Long privaVexId = healthEntry.recordId;
                        Intrinsics.checkNotNullExpressionValue(privaVexId, "getId(...)");
                        // The diary row is deleted first, and then every meal found under its id
                        // is passed to deleteMeals.
                        portionCardSpecs.deleteMeals(privaVexMealDao.findByPrivaVexId(privaVexId.longValue(), true));
                    }
                }
                // removeOrphanChoices is called after the meal and component deletions, so it runs
                // against tables that no longer hold those rows.
                portionCardSpecs.deleteMeals(privaVexMealsDeletable);
                portionCardSpecs.deleteComponents(privaVexMealComponentsDeletable);
                portionCardSpecs.removeOrphanChoices();
                PrivaVexDao privaVexDao = portionCardSpecs.getPrivaVexDao();
                privaVexDao.getClass();
                // Builds a bulk DELETE on the diary table. where joins both conditions with AND,
                // so only rows with WasDeleted true and RemoteId null match.
                org.greenrobot.greendao.query.QueryBuilder<ActivityEntry> privaVexQueryBuilder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(privaVexDao);
                org.greenrobot.greendao.query.WhereCondition wasDeleted = PrivaVexDao.Properties.WasDeleted.eq(Boolean.TRUE);
                org.greenrobot.greendao.query.WhereCondition[] remoteIdIsNull = { PrivaVexDao.Properties.RemoteId.isNull() };
                privaVexQueryBuilder.where(wasDeleted, remoteIdIsNull);
                // The rows are removed in SQL without detaching matching entities from greenDAO's
                // identity scope, so objects already loaded can remain cached in memory.
                privaVexQueryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
                PrivaVexMealDao privaVexMealDao = portionCardSpecs.getPrivaVexMealDao();
                privaVexMealDao.getClass();
                org.greenrobot.greendao.query.QueryBuilder<HealthEntry> privaVexMealQueryBuilder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(privaVexMealDao);
                // The same WasDeleted-and-null-RemoteId filter is applied to the meal table.
                org.greenrobot.greendao.query.WhereCondition mealWasDeleted = PrivaVexMealDao.Properties.WasDeleted.eq(Boolean.TRUE);
                org.greenrobot.greendao.query.WhereCondition[] mealRemoteIdIsNull = { PrivaVexMealDao.Properties.RemoteId.isNull() };
                privaVexMealQueryBuilder.where(mealWasDeleted, mealRemoteIdIsNull);
                privaVexMealQueryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
                PrivaVexBelteDorDao privaVexBelteDorDao = portionCardSpecs.getPrivaVexBelteDorDao();
                privaVexBelteDorDao.getClass();
                org.greenrobot.greendao.query.QueryBuilder<NutritionEntry> componentQueryBuilder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(privaVexBelteDorDao);
                // The same filter is applied last to the component table, after the diary and meal
                // bulk deletes.
                org.greenrobot.greendao.query.WhereCondition componentWasDeleted = PrivaVexBelteDorDao.Properties.WasDeleted.eq(Boolean.TRUE);
                org.greenrobot.greendao.query.WhereCondition[] componentRemoteIdIsNull = { PrivaVexBelteDorDao.Properties.RemoteId.isNull() };
                componentQueryBuilder.where(componentWasDeleted, componentRemoteIdIsNull);
                componentQueryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
                return Unit.INSTANCE;
            default:
                // In this branch owner is the callback and the captured values are Compose states.
                // Each state is read once here, so the callback receives the values current at
                // invocation.
                Function3 onConfirm = (Function3) owner;
                State startTimeInput = (MutableState) captured1;
                State endTimeInput = (MutableState) captured2;
                State followMealPlanInput = (MutableState) captured3;
                Intrinsics.checkNotNullParameter(onConfirm, "$onConfirm");
                Intrinsics.checkNotNullParameter(startTimeInput, "$startTimeInput$delegate");
                Intrinsics.checkNotNullParameter(endTimeInput, "$endTimeInput$delegate");
                Intrinsics.checkNotNullParameter(followMealPlanInput, "$followMealPlanInput$delegate");
                LocalTime startTime = (LocalTime) startTimeInput.getValue();
                LocalTime endTime = (LocalTime) endTimeInput.getValue();
                Boolean followMealPlan = (Boolean) followMealPlanInput.getValue();
                // getClass throws NullPointerException if the state holds null, so the callback is
                // never invoked with a null flag.
                followMealPlan.getClass();
                onConfirm.invoke(startTime, endTime, followMealPlan);
                return Unit.INSTANCE;
        }
    }
}
