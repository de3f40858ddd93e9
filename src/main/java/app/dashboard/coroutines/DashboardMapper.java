package app.dashboard.coroutines;

import androidx.appcompat.widget.i0_2;

import io.reactivex.rxjava3.functions.Function;
import app.goal.Goal;
import app.goal.MeasurementHolder;
import app.measurement.MappingFunction;
import grouping.MeasurementGrouper;
import app.measurement.MeasurementRepository;
import app.measurement.MeasurementStreamCombiner;
import app.mivemex.jobs.GoalSource;
import paging.PageSource;
import app.conversation2.FieldExtractor;
import conversation.SelectorFunction2;
import reactive.FlowableWrapper;
import io.reactivex.rxjava3.schedulers.Schedulers;
import waterintake.WaterIntakeLogSyncer;
import prefs.UnitOfMeasurementManagerImpl;
import professional.ProfessionalProfile;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.Comparator;
import java.util.stream.Collectors;

import java.util.List;
import java.util.Map;

/**
 * One function class for several unrelated call sites; classId picks the branch and target's type
 * must match it.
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
        // Any id other than 0 to 3 falls to the water-intake branch, so a mismatched target fails
        // with a ClassCastException.
        switch (this.classId) {
            case 0:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
                ProfessionalProfile professionalProfile = (ProfessionalProfile) obj;
                dashboardViewModel.getClass();
                // The profile argument is unused; it only triggers building a new stream, observed
                // on the IO scheduler.
                return new FlowableWrapper(new i0_2(dashboardViewModel, 4)).observeOn(Schedulers.io());
            case 1:
                GoalSource goalSource = (GoalSource) this.target;
                Goal goal = (Goal) obj;
                // Looks up the measurement that the goal refers to by its id.
                return new MeasurementHolder(goalSource.daoSession.measurementDao.loadMeasurement(goal.measurementId));
            case 2:
                MeasurementRepository measurementRepository = (MeasurementRepository) this.target;
                MeasurementType measurementType = (MeasurementType) obj;
                // switchMap drops the previous measurement stream each time a new unit is emitted.
                return ((UnitOfMeasurementManagerImpl) measurementRepository.weightRepository).observeUnit(measurementType).toFlowable().switchMap(new MeasurementStreamCombiner(measurementRepository, measurementType));
            case 3:
                MeasurementGrouper measurementGrouper = (MeasurementGrouper) this.target;
                List list = (List) obj;
                measurementGrouper.getClass();
                // Groups the entries, maps each group and returns them sorted as a single page
                List grouped = (List) ((Map) list.stream().collect(Collectors.groupingBy(new FieldExtractor(2)))).entrySet().stream().map(new SelectorFunction2(3)).sorted(Comparator.comparing(new MappingFunction(1))).collect(Collectors.toList());
                // An empty input list gives an empty page, not an error.
                return new PageSource.LoadResult.PageResult<>(grouped, null, null);
            default:
                WaterIntakeLogSyncer waterIntakeLogSyncer = (WaterIntakeLogSyncer) this.target;
                RestResponse restResponse = (RestResponse) obj;
                waterIntakeLogSyncer.getClass();
                // The response data must be a RestElement, or the cast fails.
                return waterIntakeLogSyncer.toEntity((RestElement) restResponse.getData());
        }
    }
}
