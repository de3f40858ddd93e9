package app.analytics.access;

import app.goal.Goal;

import app.mivemex.jobs.GoalSource;

import co.torravel.mivemex.analytics.worker.SendAppAccessWorker;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.goal.GoalDao;
import co.torravel.mivemex.measurement.MeasurementDao;

import java.util.Date;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import measurement.Measurement;

import org.greenrobot.greendao.query.QueryBuilder;
import rh.i_2;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * One Callable whose work is chosen by kind. first and second hold that branch's inputs and are
 * cast to the types each case expects, so kind and arguments must be paired when it is built.
 */
public final class ComplianceGoalQuery implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ComplianceGoalQuery(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                SendAppAccessWorker sendAppAccessWorker = (SendAppAccessWorker) this.second;
                Intrinsics.checkNotNullParameter(str, "$date");
                Intrinsics.checkNotNullParameter(sendAppAccessWorker, "this$0");
                // Compares the given date with the last registered access date stored in
                // preferences, and returns the negation of that result.
                return !Intrinsics.areEqual(str, sendAppAccessWorker.preferences.getString("pref_key_last_app_access_date_registered_iso_8601"));
            // Every kind other than 0 looks up a goal for measurements of the given type.
            default:
                GoalSource goalSource = (GoalSource) this.first;
                MeasurementType measurementType = (MeasurementType) this.second;
                GoalDao goalDao = goalSource.daoSession.goalDao;
                goalDao.getClass();
                QueryBuilder queryBuilder = QueryBuilder.internalCreate(goalDao);
                // Goals are tied to measurements through MeasurementRemoteId and RemoteId,
                // restricted to the type's code.
                queryBuilder.join(GoalDao.Properties.MeasurementRemoteId, Measurement.class, MeasurementDao.Properties.RemoteId)
                        .a(MeasurementDao.Properties.MeasurementType.eq(measurementType.code));
                WhereCondition.PropertyCondition complianceDateCondition = GoalDao.Properties.ComplianceDate.isNull();
                i_2 whereCollector = queryBuilder.a;
                whereCollector.a(complianceDateCondition, new WhereCondition[0]);
                org.greenrobot.greendao.Property deadline = GoalDao.Properties.Deadline;
                // Deadline ordering is descending.
                queryBuilder.orderDesc(deadline);
                whereCollector.a(deadline.le(new Date()));
                queryBuilder.limit(1);
                return (Goal) queryBuilder.unique();
        }
    }
}
