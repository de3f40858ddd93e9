package shoppinglist;

import androidx.lifecycle.MutableLiveData;

import analytics.events.AnalyticsAction;
import analytics.events.ClickShoppingListItemAction;
import analytics.events2.EventOptions;
import app.callbacks.CallbackEventResult;
import app.data.model2.ShoppingListItem;
import app.util.event.Event;
import app.viewmodel.LoadingViewModel;
import app.waterintake.WaterIntakeLogWithUnit;
import app.waterintake3.WaterIntakeLogEntity;
import shoppinglist.viewmodel.MeasurementSaveViewModel;
import ui.waterintake.WaterIntakeViewModel;

import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.enums.WaterIntake;
import co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel;

import java.util.stream.Collectors;

import java.util.List;

/**
 * kind picks one of several unrelated handlers; owner and arg must have the types that kind casts
 * to, or a ClassCastException follows.
 */
public final class ShoppingListEventHandler implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Consumer {
  public final int kind;
  public final Object owner;

  public ShoppingListEventHandler(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void accept(Object arg) {
    switch (this.kind) {
      case 0:
        LoadingViewModel.handleError((LoadingViewModel) this.owner, (Throwable) arg);
        return;
      case 1:
        ((MutableLiveData) this.owner).k((CallbackEventResult) arg);
        return;
      case 2: {
        MeasurementSaveViewModel viewModel = (MeasurementSaveViewModel) this.owner;
        ShoppingListItem item = (ShoppingListItem) arg;
        EventPropertiesWithoutValue eventProperties =
            new EventPropertiesWithoutValue("update_shopping_list", null, "patient_shopping_list");
        // The logged event is sent before the SAVE action is tracked and the true result is
        // posted.
        viewModel.dataSource.logEvent("add_to_shopping_list", eventProperties);
        ClickShoppingListItemAction some_test = new ClickShoppingListItemAction(AnalyticsAction.SAVE);
        viewModel.resourceProvider.trackAction(some_test, null, new EventOptions());
        viewModel.resultEvent.k(new Event<>(true));
        return;
      }
      case 3: {
        WaterIntakeViewModel viewModel = (WaterIntakeViewModel) this.owner;
        xh.l_2 notification = (xh.l_2) arg;
        // The notification value must be a WaterIntake.
        WaterIntake intake = (WaterIntake) notification.a();
        viewModel.intakeLiveData.k(intake);
        return;
      }
      default: {
        WaterIntakeLogViewModel viewModel = (WaterIntakeLogViewModel) this.owner;
        UnitOfMeasurement unit = (UnitOfMeasurement) arg;
        viewModel.unit.k(unit);
        WaterIntakeLogViewModel.State form = viewModel.state;
        form.unit = unit;
        // The largest intake option, converted from millilitres into the chosen unit; Math.round
        // gives a long, narrowed to int.
        form.maxQuantity = (int) Math.round(UnitOfMeasurement.MILLILITER.convert(
            WaterIntake.MORE_THAN_3_LITRES.getMilliliters(), unit));
        form.e(18);
        return;
      }
    }
  }

  @Override
  public Object apply(Object arg) {
    switch (this.kind) {
      case 0: {
        ShoppingListItemRepository repository = (ShoppingListItemRepository) this.owner;
        List list = (List) arg;
        // sorted() uses natural ordering, so items must be Comparable; peek passes each sorted
        // item to ShoppingListItemConsumer kind 0 during collection.
        return (List) list.stream()
            .sorted()
            .peek(new ShoppingListItemConsumer(repository, 0))
            .collect(Collectors.toList());
      }
      case 1:
        return ShoppingListRepository.recoverFromNetworkError((ShoppingListRepository) this.owner, (Throwable) arg);
      default: {
        WaterIntakeLogEntity entity = (WaterIntakeLogEntity) this.owner;
        UnitOfMeasurement unit = (UnitOfMeasurement) arg;
        // A field-by-field copy, so the returned pair does not share the entity instance.
        WaterIntakeLogEntity newEntity = new WaterIntakeLogEntity(entity.recordId, entity.logId, entity.quantityInMilliliters, entity.date, entity.synced, entity.deleted, entity.createdAt, entity.updatedAt, entity.uuid);
        return new WaterIntakeLogWithUnit(newEntity, unit);
      }
    }
  }
}
