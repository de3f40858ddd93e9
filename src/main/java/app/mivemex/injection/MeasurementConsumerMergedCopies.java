/*
 * Routes one argument by kind to the object held in target. The casts in accept require target and
 * arg to fit the kind given to the constructor, or a ClassCastException is thrown. Kind 0 sends a
 * picked photo file from the conversation activity, and kind 2 hands a load error to the chart
 * view model. Kind 3 finishes a measurement save, and any other kind publishes an edited water
 * intake log with its analytics click.
 */
package app.mivemex.injection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import co.torravel.mivemex.analytics.data.EventProperties;
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue;
import co.torravel.mivemex.analytics.data.NumberEventValue;
import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardUiState;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel;

import app.dashboard.coroutines.DashboardViewModel;

import app.util.event.Event;

import analytics.events.AnalyticsAction;
import analytics.events.ClickMeasurementAction;
import analytics.events.EventSource;

import java.time.LocalDateTime;

import java.io.File;

import app.measurement2.MeasurementViewModel;
import app.measurement2.MeasurementChartViewModel;

import measurement.Measurement;

import analytics.events2.EventOptions;

import professional.ProfessionalProfile;

import app.waterintake3.WaterIntakeLogEntity;

/**
 * Branches that R8 had merged into MeasurementConsumer, moved here unchanged: kind 0 (built by
 * analytics/dao/CallbackDispatcher), 2, 3 and the default (water intake log edited); their builders
 * are out of the build, and each goes back into MeasurementConsumer when its builder joins it. Not in
 * the build.
 */
final class MeasurementConsumerMergedCopies implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Object target;

    MeasurementConsumerMergedCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                ProfessionalConversationActivity.PhotoCallback.sendPhoto((ProfessionalConversationActivity) target, (File) arg);
                break;
            case 2:
                MeasurementChartViewModel.onLoadError((MeasurementChartViewModel) target, (Throwable) arg);
                break;
            case 3: {
                MeasurementViewModel viewModel = (MeasurementViewModel) target;
                Measurement measurement = (Measurement) arg;
                // For every measurement type, loading is cleared and the saved measurement is
                // published. Only the analytics below depend on the type.
                viewModel.loading.k(Boolean.FALSE);
                viewModel.measurementSavedEvent.k(new Event<>(measurement));
                MeasurementType type = measurement.type;
                // Only weight saves are tracked, and in two ways. One is an analytics event built
                // from the type's analyticsName and analyticsId. The other is a
                // ClickMeasurementAction with the session's user id, the current local time and a
                // default EventOptions.
                if (type == MeasurementType.WEIGHT) {
                    EventProperties properties = new EventProperties<>("measurement", type.analyticsName,
                            new NumberEventValue(type.analyticsId), "patient_measurements");
                    viewModel.analytics.logEvent("click_submit_measurement", properties);
                    ClickMeasurementAction action = new ClickMeasurementAction(viewModel.sessionRepository.getUserId(),
                            AnalyticsAction.SAVE, EventSource.MEASUREMENT);
                    LocalDateTime time = LocalDateTime.now();
                    EventOptions options = new EventOptions();
                    viewModel.eventTracker.track(action, time, options);
                }
                break;
            }
            // Kind 1 and every unlisted kind land here, so target must be a
            // WaterIntakeLogViewModel and arg a WaterIntakeLogEntity.
            default: {
                WaterIntakeLogViewModel viewModel = (WaterIntakeLogViewModel) target;
                WaterIntakeLogEntity log = (WaterIntakeLogEntity) arg;
                // The edited log is published before the submit-edit click is logged. The logged
                // properties carry only the water intake category and screen names, with null in
                // the middle argument.
                viewModel.logEditedEvent.k(new Event<>(log));
                EventPropertiesWithoutValue value = new EventPropertiesWithoutValue("water_intake", null,
                        "patient_water_intake");
                viewModel.analytics.logEvent("click_submit_edit_water_intake", value);
                break;
            }
        }
    }
}
