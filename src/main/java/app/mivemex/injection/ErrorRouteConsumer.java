package app.mivemex.injection;

import androidx.lifecycle.MutableLiveData;

import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue;
import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;
import co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel;

import app.util.event.Event;

import ui.waterintake.WaterIntakeViewModel;

import app.measurement2.MeasurementViewModel;
import app.measurement2.MeasurementChartViewModel;

import measurement.Measurement;

/**
 * Routes a result or error to one of six targets by kind; a mismatched target or arg throws
 * ClassCastException.
 */
public final class ErrorRouteConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Object target;

    public ErrorRouteConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                ProfessionalConversationActivity.PhotoCallback.onPhotoError((ProfessionalConversationActivity.PhotoCallback) target, (Throwable) arg);
                break;
            case 1:
                ((MutableLiveData) target).k((Measurement) arg);
                break;
            case 2:
                MeasurementChartViewModel.onLoadError((MeasurementChartViewModel) target, (Throwable) arg);
                break;
            case 3: {
                MeasurementViewModel viewModel = (MeasurementViewModel) target;
                Throwable error = (Throwable) arg;
                viewModel.errorEvent.k(new Event<>(error));
                break;
            }
            // The cache is cleared before refreshing, so the refresh cannot reuse entries from
            // before the deletion.
            case 4: {
                WaterIntakeViewModel viewModel = (WaterIntakeViewModel) target;
                viewModel.logRepository.cache.clear();
                viewModel.refresh();
                EventPropertiesWithoutValue value = new EventPropertiesWithoutValue("water_intake", null,
                        "patient_water_intake");
                viewModel.analytics.logEvent("click_delete_water_intake", value);
                break;
            }
            // Any other kind wraps the error in a one-shot event for the water intake log.
            default: {
                WaterIntakeLogViewModel viewModel = (WaterIntakeLogViewModel) target;
                Throwable error = (Throwable) arg;
                viewModel.errorEvent.k(new Event<>(error));
                break;
            }
        }
    }
}
