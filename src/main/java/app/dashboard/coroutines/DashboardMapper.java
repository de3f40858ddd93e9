package app.dashboard.coroutines;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.goal.Goal;
import app.goal.MeasurementHolder;
import app.mivemex.jobs.GoalSource;
import professional.ProfessionalProfile;

/**
 * Case 0, built by DashboardViewModel.loadDashboard: the stream that follows the professional's
 * load; case 1, built by MeasurementChartViewModel.loadMeasurements: a goal's measurement. The
 * other merged branches stand in DashboardMapperMergedCopies.
 */
public final class DashboardMapper implements Function {
    public final int classId;
    public final Object target;

    public DashboardMapper(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 1:
                GoalSource goalSource = (GoalSource) this.target;
                Goal goal = (Goal) obj;
                // Looks up the measurement that the goal refers to by its id.
                return new MeasurementHolder(goalSource.daoSession.measurementDao.findByRemoteId(goal.measurementId));
            default:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
                ProfessionalProfile professionalProfile = (ProfessionalProfile) obj;
                dashboardViewModel.getClass();
                // The profile argument is unused; it only triggers building a new stream, observed
                // on the IO scheduler: the header shows the professional just stored.
                return Completable.fromRunnable(dashboardViewModel::showStoredProfessional).observeOn(Schedulers.io());
        }
    }
}
