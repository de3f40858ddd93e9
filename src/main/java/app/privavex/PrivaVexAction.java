package app.privavex;

import R.s0_2;
import R.v1_2;

import co.torravel.mivemex.privavex.data.local.dao.PrivaVexDao;
import co.torravel.mivemex.privavex.data.local.dao.PrivaVexBelteDorDao;
import co.torravel.mivemex.privavex.data.local.dao.PrivaVexMealDao;

import diary.ActivityEntry;
import diary.HealthEntry;
import diary.NutritionEntry;

import j$.time.LocalTime;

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
            // Order matters: per-diary deletes come first, then the listed meals and components,
            // then orphan choices, and last the WasDeleted and RemoteId query for diaries, meals
            // and components, in that order.
            case 0:
                PrivaVexManager2 portionCardSpecs = (PrivaVexManager2) owner;
                List foodDiariesDeletable = (List) captured1;
                List privaVexMealsDeletable = (List) captured2;
                List privaVexMealComponentsDeletable = (List) captured3;
                Intrinsics.checkNotNullParameter(portionCardSpecs, "this$0");
                Intrinsics.checkNotNullParameter(foodDiariesDeletable, "$foodDiariesDeletable");
                Intrinsics.checkNotNullParameter(privaVexMealsDeletable, "$privaVexMealsDeletable");
                Intrinsics.checkNotNullParameter(privaVexMealComponentsDeletable, "$privaVexMealComponentsDeletable");
                Iterator it = ((Iterable) foodDiariesDeletable).iterator();
                while (it.hasNext()) {
                    BaseRecord healthEntry = (ActivityEntry) it.next();
                    // Diaries no longer stored locally are skipped, so their meals are not looked
                    // up.
                    ActivityEntry privaVexLocal = (ActivityEntry) portionCardSpecs.getPrivaVexDao().r(healthEntry.recordId);
                    if (privaVexLocal != null) {
                        oh.a_2 privaVexDao2;
                        privaVexDao2 = portionCardSpecs.getPrivaVexDao();
                        privaVexDao2.a();
                        privaVexDao2.g(privaVexDao2.o(privaVexLocal));
                        PrivaVexMealDao privaVexMealDao = portionCardSpecs.getPrivaVexMealDao();
                        Long privaVexId = healthEntry.recordId;
                        // A null local id fails here rather than in the meal lookup.
                        Intrinsics.checkNotNullExpressionValue(privaVexId, "getId(...)");
                        portionCardSpecs.deleteMeals(privaVexMealDao.findByPrivaVexId(privaVexId.longValue(), true));
                    }
                }
                portionCardSpecs.deleteMeals(privaVexMealsDeletable);
                portionCardSpecs.deleteComponents(privaVexMealComponentsDeletable);
                // Runs after every meal and component delete above, so it sees the state those
                // deletes leave.
                portionCardSpecs.removeOrphanChoices();
                PrivaVexDao privaVexDao = portionCardSpecs.getPrivaVexDao();
                privaVexDao.getClass();
                rh.h<ActivityEntry> privaVexQueryBuilder = new rh.h<>(privaVexDao);
                rh.j_2.b_2 wasDeleted = PrivaVexDao.Properties.WasDeleted.a(Boolean.TRUE);
                rh.j_2[] remoteIdIsNull = { PrivaVexDao.Properties.RemoteId.d() };
                // Each of the three queries combines the WasDeleted = TRUE condition with the
                // RemoteId condition.
                privaVexQueryBuilder.a.a(wasDeleted, remoteIdIsNull);
                privaVexQueryBuilder.d().c();
                PrivaVexMealDao privaVexMealDao = portionCardSpecs.getPrivaVexMealDao();
                privaVexMealDao.getClass();
                rh.h<HealthEntry> privaVexMealQueryBuilder = new rh.h<>(privaVexMealDao);
                rh.j_2.b_2 mealWasDeleted = PrivaVexMealDao.Properties.WasDeleted.a(Boolean.TRUE);
                rh.j_2[] mealRemoteIdIsNull = { PrivaVexMealDao.Properties.RemoteId.d() };
                privaVexMealQueryBuilder.a.a(mealWasDeleted, mealRemoteIdIsNull);
                privaVexMealQueryBuilder.d().c();
                PrivaVexBelteDorDao privaVexBelteDorDao = portionCardSpecs.getPrivaVexBelteDorDao();
                privaVexBelteDorDao.getClass();
                rh.h<NutritionEntry> componentQueryBuilder = new rh.h<>(privaVexBelteDorDao);
                rh.j_2.b_2 componentWasDeleted = PrivaVexBelteDorDao.Properties.WasDeleted.a(Boolean.TRUE);
                rh.j_2[] componentRemoteIdIsNull = { PrivaVexBelteDorDao.Properties.RemoteId.d() };
                componentQueryBuilder.a.a(componentWasDeleted, componentRemoteIdIsNull);
                componentQueryBuilder.d().c();
                return Unit.INSTANCE;
            default:
                Function3 onConfirm = (Function3) owner;
                v1_2 startTimeInput = (s0_2) captured1;
                v1_2 endTimeInput = (s0_2) captured2;
                v1_2 followMealPlanInput = (s0_2) captured3;
                Intrinsics.checkNotNullParameter(onConfirm, "$onConfirm");
                Intrinsics.checkNotNullParameter(startTimeInput, "$startTimeInput$delegate");
                Intrinsics.checkNotNullParameter(endTimeInput, "$endTimeInput$delegate");
                Intrinsics.checkNotNullParameter(followMealPlanInput, "$followMealPlanInput$delegate");
                // The times are not null-checked and may reach the callback as null.
                LocalTime startTime = (LocalTime) startTimeInput.getValue();
                LocalTime endTime = (LocalTime) endTimeInput.getValue();
                Boolean followMealPlan = (Boolean) followMealPlanInput.getValue();
                // Throws if the flag input holds null, so a null followMealPlan never reaches
                // onConfirm.
                followMealPlan.getClass();
                // Arguments go in this fixed order: start time, end time, follow-meal-plan flag.
                onConfirm.invoke(startTime, endTime, followMealPlan);
                return Unit.INSTANCE;
        }
    }
}
