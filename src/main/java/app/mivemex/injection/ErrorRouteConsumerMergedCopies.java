/*
 * Routes one argument by kind to the object held in target, which must match the cast its kind
 * uses or accept throws ClassCastException. Kind 0 reports a photo error to the photo callback,
 * and kind 1 hands a measurement to the live data's k. Kind 3 and the default wrap a Throwable in
 * an Event for a view model's errorEvent. Kind 4 clears the water intake log cache, refreshes and
 * logs a delete click.
 */
package app.mivemex.injection;

import androidx.lifecycle.MutableLiveData;

import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue;
import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;
import co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel;

import app.util.event.Event;

import ui.waterintake.WaterIntakeViewModel;

import app.measurement2.MeasurementViewModel;

import measurement.Measurement;

/**
 * The branches that R8 had merged into ErrorRouteConsumer beside the measurement chart's error
 * route (kind 2), moved here unchanged: the conversation photo, measurement, measurement screen,
 * water intake and water intake log routes, whose screens are not built yet. Not in the build
 * (README).
 */
final class ErrorRouteConsumerMergedCopies {
    public final int kind;
    public final Object target;

    ErrorRouteConsumerMergedCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                ProfessionalConversationActivity.PhotoCallback.onPhotoError((ProfessionalConversationActivity.PhotoCallback) target, (Throwable) arg);
                break;
            case 1:
                ((MutableLiveData) target).k((Measurement) arg);
                break;
            case 3: {
                MeasurementViewModel viewModel = (MeasurementViewModel) target;
                Throwable error = (Throwable) arg;
                viewModel.errorEvent.k(new Event<>(error));
                break;
            }
            case 4: {
                WaterIntakeViewModel viewModel = (WaterIntakeViewModel) target;
                // The cache is emptied before refresh() is called, and the analytics event is
                // logged only after refresh() returns.
                viewModel.logRepository.cache.clear();
                viewModel.refresh();
                EventPropertiesWithoutValue value = new EventPropertiesWithoutValue("water_intake", null,
                        "patient_water_intake");
                viewModel.analytics.logEvent("click_delete_water_intake", value);
                break;
            }
            // Kind 2 and every kind not listed land here, so target must then be a
            // WaterIntakeLogViewModel and arg a Throwable.
            default: {
                WaterIntakeLogViewModel viewModel = (WaterIntakeLogViewModel) target;
                Throwable error = (Throwable) arg;
                viewModel.errorEvent.k(new Event<>(error));
                break;
            }
        }
    }
}
