package app.dashboard.coroutines;


import io.reactivex.rxjava3.functions.Function;
import app.measurement.MappingFunction;
import grouping.MeasurementGrouper;
import app.measurement.MeasurementRepository;
import app.measurement.MeasurementStreamCombiner;
import paging.PageSource;
import app.conversation2.FieldExtractor;
import conversation.SelectorFunction2;
import io.reactivex.rxjava3.schedulers.Schedulers;
import waterintake.WaterIntakeLogSyncer;
import prefs.UnitOfMeasurementManagerImpl;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.Comparator;
import java.util.stream.Collectors;

import java.util.List;
import java.util.Map;

/**
 * Branches that R8 had merged into DashboardMapper, moved here unchanged: case 2 and the
 * water-intake default (case 3 went back with MeasurementGrouper), whose builders are out of the build; each goes back into DashboardMapper when its builder joins it. Not
 * in the build.
 */
final class DashboardMapperMergedCopies implements Function {
    public final int classId;
    public final Object target;

    DashboardMapperMergedCopies(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // Any id other than 0 to 3 falls to the water-intake branch, so a mismatched target fails
        // with a ClassCastException.
        switch (this.classId) {
            case 2:
                MeasurementRepository measurementRepository = (MeasurementRepository) this.target;
                MeasurementType measurementType = (MeasurementType) obj;
                // switchMap drops the previous measurement stream each time a new unit is emitted.
                return ((UnitOfMeasurementManagerImpl) measurementRepository.weightRepository).observeUnit(measurementType).toFlowable().switchMap(new MeasurementStreamCombiner(measurementRepository, measurementType));
            default:
                WaterIntakeLogSyncer waterIntakeLogSyncer = (WaterIntakeLogSyncer) this.target;
                RestResponse restResponse = (RestResponse) obj;
                waterIntakeLogSyncer.getClass();
                // The response data must be a RestElement, or the cast fails.
                return waterIntakeLogSyncer.toEntity((RestElement) restResponse.getData());
        }
    }
}
