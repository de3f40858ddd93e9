/*
 * One Consumer class whose kind picks what accept does. Kind 0 logs a MeasurementTypeViewModel
 * error and hands it to error as an Event; kind 1 hands a WaterLogViewModel error to error and
 * ends loading; any other kind fills a WaterIntakeForm from a loaded WaterIntakeLog. The target
 * and the accepted value must match the kind, or the casts throw ClassCastException.
 */
package app.measurement2;

import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.waterintakelog.view.form.WaterIntakeForm;

import app.util.event.Event;

import format.TimeFormatter;

import intake.WaterIntakeLog;

import app.measurement2.WaterLogViewModel;

public final class ResultConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    MeasurementTypeViewModel viewModel = (MeasurementTypeViewModel) target;
                    Throwable e = (Throwable) o;
                    viewModel.getClass();
                    BaseViewModel.logError(e);
                    viewModel.error.k(new Event<>(e));
                    return;
                }
            case 1:
                {
                    WaterLogViewModel viewModel = (WaterLogViewModel) target;
                    Throwable e = (Throwable) o;
                    viewModel.error.k(new Event<>(e));
                    // Loading is switched off after the error so the indicator stops.
                    viewModel.setLoading(false);
                    return;
                }
            default:
                {
                    WaterIntakeForm form = (WaterIntakeForm) target;
                    WaterIntakeLog log = (WaterIntakeLog) o;
                    // The form keeps the log it shows.
                    form.log = log;
                    // The displayed time comes from when the intake was logged.
                    form.time = TimeFormatter.formatTime(log.loggedAt);
                    // The log's volume is in millilitres and is converted into the form's unit,
                    // then rounded to a whole number; 250 ml shown in millilitres stays 250.
                    Integer volume = form.volume = (int) Math.round(UnitOfMeasurement.MILLILITER.convert(log.volume, form.unit));
                    // The text uses the form's numberFormat, so grouping and decimals follow it.
                    form.formattedVolume = form.numberFormat.format(volume);
                    // notify the bindings of the changed properties
                    form.e(18);
                    form.e(5);
                    form.e(16);
                    return;
                }
        }
    }
}
