/*
 * Consumes one emitted value per call and routes it by kind: a photo error goes to the
 * conversation activity, a Boolean to LiveData, and a chart load error to
 * MeasurementChartViewModel, while any other kind completes a shopping list item edit.
 */
package app.mivemex.injection;

import androidx.lifecycle.MutableLiveData;

import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;

import app.util.event.Event;

import analytics.events.AnalyticsAction;
import analytics.events.ClickShoppingListItemAction;

import shoppinglist.viewmodel.MeasurementFormViewModel;

import app.measurement2.MeasurementChartViewModel;

import analytics.events2.EventOptions;

public final class EditSaveConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Object target;

    public EditSaveConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            // Each branch casts target and arg for its own kind, so a kind paired with the wrong
            // objects throws ClassCastException.
            case 0:
                ProfessionalConversationActivity.PhotoCallback.onPhotoError((ProfessionalConversationActivity.PhotoCallback) target, (Throwable) arg);
                break;
            case 1:
                ((MutableLiveData) target).k((Boolean) arg);
                break;
            case 2:
                MeasurementChartViewModel.onLoadError((MeasurementChartViewModel) target, (Throwable) arg);
                break;
            default: {
                MeasurementFormViewModel viewModel = (MeasurementFormViewModel) target;
                // Any other kind ignores arg: the save is tracked as a SAVE_EDIT click, and then
                // an Event wrapping true is pushed to savedEvent.
                ClickShoppingListItemAction action = new ClickShoppingListItemAction(AnalyticsAction.SAVE_EDIT);
                EventOptions options = new EventOptions();
                viewModel.eventTracker.track(action, null, options);
                viewModel.savedEvent.k(new Event<>(Boolean.TRUE));
                break;
            }
        }
    }
}
