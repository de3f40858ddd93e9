/*
 * Each tracked type is summarized in turn, and all the summaries are collected into one list that
 * DashboardMapper turns into the page's load result. The source keeps no state beyond the
 * repository, and a failure in any step becomes an Error result rather than a stream error.
 */
package grouping;

import androidx.paging.PagingState;
import androidx.paging.rxjava3.RxPagingSource;

import app.dashboard.coroutines.DashboardMapper;
import app.measurement.MeasurementRepository;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import measurement.Measurement;
import measurement.MeasurementCategory;
import measurement.MeasurementSummary;
import prefs.UnitOfMeasurementManagerImpl;

/**
 * The measurement types' one page: a summary of each tracked type (its latest measurement in the
 * patient's unit, and the change from the one before), grouped by category by DashboardMapper.
 */
public final class MeasurementGrouper extends RxPagingSource<Integer, MeasurementCategory> {
    public final MeasurementRepository repository;

    public MeasurementGrouper(MeasurementRepository repository) {
        this.repository = repository;
    }

    @Override
    public Single<LoadResult<Integer, MeasurementCategory>> loadSingle(LoadParams<Integer> params) {
        // concatMapSingle waits for each type's summary before starting the next, so the list
        // keeps the order of TRACKED_TYPES. params is never read, so every load, a refresh
        // included, yields the same whole page.
        return Observable.fromIterable(MeasurementRepository.TRACKED_TYPES)
                .concatMapSingle(this::summarize)
                .toList()
                .map(summaries -> (LoadResult<Integer, MeasurementCategory>) new DashboardMapper(this, 3).apply(summaries))
                .onErrorReturn(LoadResult.Error::new);
    }

    /** goalValue holds the latest value shown, lastValue its change. */
    private Single<MeasurementSummary> summarize(MeasurementType type) {
        return ((UnitOfMeasurementManagerImpl) repository.weightRepository).observeUnit(type)
                .zipWith(repository.loadByType(type), (UnitOfMeasurement unit, List<Measurement> stored) -> {
                    // Newest first (the BMIs, derived from weights and heights, come in their own order).
                    List<Measurement> measurements = stored.stream()
                            .sorted(Comparator.comparing((Measurement m) -> m.date).reversed())
                            .collect(Collectors.toList());
                    Measurement latest = measurements.isEmpty() ? null : measurements.get(0);
                    MeasurementSummary summary = new MeasurementSummary(type, unit, latest);
                    // With no stored measurement of the type, the summary keeps a null latest, and
                    // neither value is set.
                    if (latest != null) {
                        // Each value goes through its own type's unit into the patient's unit
                        // before the subtraction. For example, a latest of 80 and a previous of
                        // 81, both in the shown unit, give goalValue 80 and lastValue -1.
                        float value = latest.type.unit.convert(latest.value, unit);
                        summary.goalValue = value;
                        if (measurements.size() > 1) {
                            Measurement previous = measurements.get(1);
                            summary.lastValue = value - previous.type.unit.convert(previous.value, unit);
                        }
                    }
                    return summary;
                });
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, MeasurementCategory> state) {
        // The key is never read in loadSingle, so a null refresh key still reloads the same single
        // page.
        return null;
    }
}
