package app.dashboard.coroutines;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.paging.PagingSource;
import app.conversation2.FieldExtractor;
import app.goal.Goal;
import app.measurement.MappingFunction;
import conversation.SelectorFunction2;
import grouping.MeasurementGrouper;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import app.goal.MeasurementHolder;
import app.mivemex.jobs.GoalSource;
import professional.ProfessionalProfile;

/**
 * Case 0, built by DashboardViewModel.loadDashboard: the stream that follows the professional's
 * load; case 1, built by MeasurementChartViewModel.loadMeasurements: a goal's measurement; case 3,
 * built by MeasurementGrouper: the measurement types' page. The other merged branches stand in
 * DashboardMapperMergedCopies.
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
            case 3:
                MeasurementGrouper measurementGrouper = (MeasurementGrouper) this.target;
                List list = (List) obj;
                measurementGrouper.getClass();
                // Groups the entries, maps each group and returns them sorted as a single page
                List grouped = (List) ((Map) list.stream().collect(Collectors.groupingBy(new FieldExtractor(2)))).entrySet().stream().map(new SelectorFunction2(3)).sorted(Comparator.comparing(new MappingFunction(1))).collect(Collectors.toList());
                // An empty input list gives an empty page, not an error.
                return new PagingSource.LoadResult.Page<>(grouped, null, null);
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
