/*
 * Consumes one emitted value per call by kind: kind 0 sends a photo File in the conversation
 * activity, kind 1 reports a chart load error, and any other kind handles a newly added water
 * intake log.
 */
package app.mivemex.injection;

import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue;
import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;
import co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel;

import app.util.event.Event;

import java.io.File;

import app.measurement2.MeasurementChartViewModel;

import app.waterintake3.WaterIntakeLogEntity;

public final class WaterIntakeConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Object target;

    public WaterIntakeConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            // target and arg must match the branch's casts; a kind 0 target that is not a
            // ProfessionalConversationActivity throws ClassCastException.
            case 0:
                ProfessionalConversationActivity.PhotoCallback.sendPhoto((ProfessionalConversationActivity) target, (File) arg);
                break;
            case 1:
                MeasurementChartViewModel.onLoadError((MeasurementChartViewModel) target, (Throwable) arg);
                break;
            default: {
                WaterIntakeLogViewModel viewModel = (WaterIntakeLogViewModel) target;
                WaterIntakeLogEntity log = (WaterIntakeLogEntity) arg;
                // The added log is published to the view model before the submit analytics event
                // is logged.
                viewModel.logAddedEvent.k(new Event<>(log));
                EventPropertiesWithoutValue value = new EventPropertiesWithoutValue("water_intake", null,
                        "patient_water_intake");
                viewModel.analytics.logEvent("click_submit_add_water_intake", value);
                break;
            }
        }
    }
}
