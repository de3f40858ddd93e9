/*
 * Gives the paging library a factory that builds a new one-page source on each call. That source
 * pairs one type's stored measurements with the patient's chosen unit and converts them before
 * returning them.
 */
package records;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.paging.rxjava3.RxPagingSource;

import app.measurement.MeasurementRepository;
import app.measurement.MeasurementUnitConverter;

import co.torravel.mivemex.enums.MeasurementType;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import kotlin.jvm.functions.Function0;

import measurement.MeasurementDraft;

import prefs.UnitOfMeasurementManagerImpl;

/**
 * The measurements list's page source (MeasurementsFragment's pager): load makes a source of the
 * logs of measurementType, set just before, newest first, in the unit the patient chose for the type.
 */
public final class RecordLoader {
    public MeasurementType measurementType;
    public final Function0<PagingSource<Integer, MeasurementDraft>> load;

    public RecordLoader(MeasurementRepository repository, UnitOfMeasurementManagerImpl units) {
        // The lambda reads measurementType when it is invoked, not when the loader is built. A
        // change to the field therefore affects only sources made after it.
        load = () -> new Logs(repository, units, measurementType);
    }

    /** One page: the whole list of the type's stored measurements. */
    static final class Logs extends RxPagingSource<Integer, MeasurementDraft> {
        final MeasurementRepository repository;
        final UnitOfMeasurementManagerImpl units;
        /**
         * Captured per source, so an existing source keeps its type when the field changes.
         */
        final MeasurementType type;

        Logs(MeasurementRepository repository, UnitOfMeasurementManagerImpl units, MeasurementType type) {
            this.repository = repository;
            this.units = units;
            this.type = type;
        }

        @Override
        public Single<LoadResult<Integer, MeasurementDraft>> loadSingle(LoadParams<Integer> params) {
            // Both lookups must succeed before conversion. The page has no previous or next key,
            // so the pager never asks for more, and an error becomes LoadResult.Error rather than
            // ending the Single.
            return repository.loadByType(type)
                    .zipWith(units.observeUnit(type), (list, unit) ->
                            (List<MeasurementDraft>) new MeasurementUnitConverter(repository, type).apply(list, unit))
                    .map(drafts -> (LoadResult<Integer, MeasurementDraft>) new LoadResult.Page<Integer, MeasurementDraft>(drafts, null, null))
                    .onErrorReturn(LoadResult.Error::new);
        }

        @Override
        public Integer getRefreshKey(PagingState<Integer, MeasurementDraft> state) {
            // No keys are used, so a refresh always reloads the whole list.
            return null;
        }
    }
}
