/*
 * Routes one argument by kind to the object held in target, which must match the cast its kind
 * uses or accept throws ClassCastException. Kind 0 reports a photo error, and kind 2 publishes a
 * measurement error and stops loading. Kind 3 fills a shopping-list item's form from a loaded
 * item, and every other kind publishes a water intake log error.
 */
package app.mivemex.injection;

import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardUiState;
import co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel;

import app.dashboard.coroutines.DashboardViewModel;

import app.util.event.Event;

import shoppinglist.viewmodel.MeasurementFormViewModel;

import app.measurement2.MeasurementViewModel;

import app.data.model2.ShoppingListItem;

/**
 * Branches that R8 had merged into ViewModelErrorConsumer, moved here unchanged: kind 0 (built by
 * analytics/dao/CallbackDispatcher), 2, 3 and the default (water intake log error); their builders
 * are out of the build, and each goes back into ViewModelErrorConsumer when its builder joins it.
 * Not in the build.
 */
final class ViewModelErrorConsumerMergedCopies implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Object target;

    ViewModelErrorConsumerMergedCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                ProfessionalConversationActivity.PhotoCallback.onPhotoError((ProfessionalConversationActivity.PhotoCallback) target, (Throwable) arg);
                break;
            case 2: {
                MeasurementViewModel viewModel = (MeasurementViewModel) target;
                Throwable error = (Throwable) arg;
                viewModel.errorEvent.k(new Event<>(error));
                viewModel.loading.k(Boolean.FALSE);
                break;
            }
            case 3: {
                MeasurementFormViewModel viewModel = (MeasurementFormViewModel) target;
                ShoppingListItem item = (ShoppingListItem) arg;
                viewModel.item.k(item);
                // A locked item makes the form read-only, because editable is the negation of
                // isLocked. loadedEvent also carries the negation of isLocked, so an unlocked item
                // sends true.
                viewModel.locked.k(item.isLocked());
                MeasurementFormViewModel.Form form = viewModel.form;
                form.editable = !item.isLocked();
                form.category = item.getCategory();
                form.label = item.label;
                form.amount = item.amount;
                Integer quantity = item.quantity;
                form.quantity = quantity;
                // A null quantity or amount gives an empty text rather than a formatted number.
                // For example, quantity 3 gives numberFormat.format(3), while null gives "".
                form.quantityText = quantity == null ? "" : form.numberFormat.format(quantity);
                Double amount = form.amount;
                form.amountText = amount != null ? form.numberFormat.format(amount) : "";
                // The notifications fire only after every form field has been assigned, so bound
                // views read the finished form rather than half-updated fields.
                form.notifyPropertyChanged(12);
                form.notifyPropertyChanged(3);
                form.notifyPropertyChanged(2);
                // hasValues is true when either number is present. For example, amount 2.5 with no
                // quantity gives true, and only both null gives false.
                form.viewModel.hasValues.k(form.quantity != null || form.amount != null);
                viewModel.loading.k(Boolean.FALSE);
                viewModel.loadedEvent.k(new Event<>(!item.isLocked()));
                break;
            }
            default: {
                WaterIntakeLogViewModel viewModel = (WaterIntakeLogViewModel) target;
                Throwable error = (Throwable) arg;
                viewModel.errorEvent.k(new Event<>(error));
                break;
            }
        }
    }
}
