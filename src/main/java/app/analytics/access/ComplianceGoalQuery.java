package app.analytics.access;

import app.goal.Goal;

import app.mivemex.jobs.GoalSource;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.goal.GoalDao;
import co.torravel.mivemex.measurement.MeasurementDao;

import java.util.Date;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import measurement.Measurement;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * One Callable whose work is chosen by kind. first and second hold that branch's inputs and are
 * cast to the types each case expects, so kind and arguments must be paired when it is built. The
 * app access branch (kind 0) stands in ComplianceGoalQueryMergedCopies.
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
            // Every kind looks up a goal for measurements of the given type.
            default:
                GoalSource goalSource = (GoalSource) this.first;
                MeasurementType measurementType = (MeasurementType) this.second;
                GoalDao goalDao = goalSource.daoSession.goalDao;
                goalDao.getClass();
                QueryBuilder queryBuilder = QueryBuilder.internalCreate(goalDao);
                // Goals are tied to measurements through MeasurementRemoteId and RemoteId,
                // restricted to the type's code.
                queryBuilder.join(GoalDao.Properties.MeasurementRemoteId, Measurement.class, MeasurementDao.Properties.RemoteId)
                        .where(MeasurementDao.Properties.MeasurementType.eq(measurementType.code));
                WhereCondition complianceDateCondition = GoalDao.Properties.ComplianceDate.isNull();
                queryBuilder.where(complianceDateCondition, new WhereCondition[0]);
                org.greenrobot.greendao.Property deadline = GoalDao.Properties.Deadline;
                // Deadline ordering is descending.
                queryBuilder.orderDesc(deadline);
                queryBuilder.where(deadline.le(new Date()));
                queryBuilder.limit(1);
                return (Goal) queryBuilder.unique();
        }
    }
}
