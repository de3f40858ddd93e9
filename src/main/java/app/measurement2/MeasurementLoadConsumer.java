/*
 * Runs when a unit of measurement arrives: it posts that unit, then starts three loads for the
 * held measurement type whose results feed the chart view model's start value, end value and
 * current change. Each load converts values into this unit before posting. For BMI the start and
 * end values are selected from the full measurement list; any other type queries by type on the io
 * scheduler. All three subscriptions go into the view model's disposables so they can be disposed
 * together.
 */
package app.measurement2;

import androidx.lifecycle.MutableLiveData;

import app.measurement.MeasurementQueryCallable;
import app.measurement.MeasurementListSelector;
import app.measurement.MeasurementListMapper;
import app.measurement.MeasurementRepository;
import app.measurement.MeasurementTask;

import app.rx.PairZipper;

import app.mivemex.injection.ErrorRouteConsumer;
import app.mivemex.injection.DailyChartConsumer;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import java.util.Objects;

public final class MeasurementLoadConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final MeasurementChartViewModel viewModel;
    public final MeasurementType type;

    public MeasurementLoadConsumer(MeasurementChartViewModel waterIntakeChartViewModel, MeasurementType measurementType) {
        this.viewModel = waterIntakeChartViewModel;
        this.type = measurementType;
    }

    @Override
    public final void accept(Object obj) {
        UnitOfMeasurement unit = (UnitOfMeasurement) obj;
        MeasurementChartViewModel waterIntakeChartViewModel = this.viewModel;
        // The unit is posted before any load starts, so observers get it even if a load later
        // fails or is empty.
        waterIntakeChartViewModel.unitOfMeasurement.postValue(unit);
        // There is one slot per subscription: start value, end value and change, in that order.
        io.reactivex.rxjava3.disposables.Disposable[] disposables = new io.reactivex.rxjava3.disposables.Disposable[3];
        MeasurementRepository measurementRepository = (MeasurementRepository) waterIntakeChartViewModel.measurementRepository;
        measurementRepository.getClass();
        MeasurementType bmi = MeasurementType.BMI;
        MeasurementType type = this.type;

        io.reactivex.rxjava3.core.Maybe startSource;
        // For BMI, mapOptional turns the full list into a Maybe that completes empty when the
        // selector returns an empty Optional.
        if (type == bmi) {
            io.reactivex.rxjava3.core.Single allMeasurements = measurementRepository.getAllMeasurements();
            MeasurementListSelector selector = new MeasurementListSelector(0);
            allMeasurements.getClass();
            startSource = allMeasurements.mapOptional(selector);
        } else {
            MeasurementQueryCallable callable = new MeasurementQueryCallable(measurementRepository, type, 0);
            // Maybe.fromCallable completes empty when the callable returns null, so a type with no
            // matching measurement leaves startValue unchanged.
            startSource = io.reactivex.rxjava3.core.Maybe.fromCallable(callable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        }

        io.reactivex.rxjava3.core.Maybe startValues = startSource.map(new ConvertedValueFunction(waterIntakeChartViewModel, type, unit));
        MutableLiveData startValue = waterIntakeChartViewModel.startValue;
        // This fails at once if the LiveData is missing, before anything subscribes.
        Objects.requireNonNull(startValue);
        LiveDataSetter success = new LiveDataSetter(startValue, 0); // Value consumer for start value
        ErrorRouteConsumer error = new ErrorRouteConsumer(waterIntakeChartViewModel, 2); // Error handler
        // Subscribing starts the load right away; the returned Disposable is kept so it can be
        // cancelled later.
        io.reactivex.rxjava3.disposables.Disposable startObserver = startValues.subscribe(success, error);
        disposables[0] = startObserver;

        io.reactivex.rxjava3.core.Maybe endSource;
        if (type == bmi) {
            io.reactivex.rxjava3.core.Single allMeasurements = measurementRepository.getAllMeasurements();
            MeasurementListMapper mapper = new MeasurementListMapper(0);
            allMeasurements.getClass();
            endSource = allMeasurements.mapOptional(mapper);
        } else {
            MeasurementTask task = new MeasurementTask(0, measurementRepository, type);
            endSource = io.reactivex.rxjava3.core.Maybe.fromCallable(task).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        }

        // This performs the same conversion as the start value, through ValueConverter.
        io.reactivex.rxjava3.core.Maybe endValues = endSource.map(new ValueConverter(waterIntakeChartViewModel, type, unit));
        MutableLiveData endValue = waterIntakeChartViewModel.endValue;
        Objects.requireNonNull(endValue);
        LiveDataSetter endSuccess = new LiveDataSetter(endValue, 0); // Value consumer for end value
        DailyChartConsumer endError = new DailyChartConsumer(waterIntakeChartViewModel, 2); // Error handler
        io.reactivex.rxjava3.disposables.Disposable endObserver = endValues.subscribe(endSuccess, endError);
        disposables[1] = endObserver;

        // Zips both per-type sources into one pair and emits only when both give a value; if
        // either completes empty, ChangeHandler is never called. The work is subscribed on the
        // computation scheduler.
        io.reactivex.rxjava3.core.Maybe changes = io.reactivex.rxjava3.core.Maybe.zip(measurementRepository.observeByType(type), measurementRepository.fetchByType(type), new PairZipper()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation());
        ChangeHandler changeHandler = new ChangeHandler(waterIntakeChartViewModel, type, unit);
        ErrorConsumer changeError = new ErrorConsumer(waterIntakeChartViewModel, 1);
        io.reactivex.rxjava3.disposables.Disposable changeObserver = changes.subscribe(changeHandler, changeError);
        disposables[2] = changeObserver;
        // All three subscriptions are registered together, so disposing the view model's set
        // cancels any load still running.
        waterIntakeChartViewModel.getDisposables().addAll(disposables);
    }
}
