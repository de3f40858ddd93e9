package shoppinglist;

import analytics.events.AnalyticsAction;
import analytics.events.ClickShoppingListItemAction;
import analytics.events2.EventOptions;
import app.data.model2.ShoppingListItem;
import app.util.event.Event;
import shoppinglist.viewmodel.MeasurementSaveViewModel;

import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue;

import java.util.stream.Collectors;

import java.util.List;

/**
 * As a consumer, kind 2 (built by MeasurementSaveViewModel) reports a saved new item; as a function,
 * kind 0 sorts stored items and kind 1 recovers a list's network error. The other merged kinds
 * (water intake, loading view models) stand in ShoppingListEventHandlerMergedCopies, out of the
 * build. owner and arg must have the types that kind casts to, or a ClassCastException follows.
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
        MeasurementSaveViewModel viewModel = (MeasurementSaveViewModel) this.owner;
        ShoppingListItem item = (ShoppingListItem) arg;
        EventPropertiesWithoutValue eventProperties =
            new EventPropertiesWithoutValue("update_shopping_list", null, "patient_shopping_list");
        // The logged event is sent before the SAVE action is tracked and the true result is
        // posted.
        viewModel.dataSource.logEvent("add_to_shopping_list", eventProperties);
        ClickShoppingListItemAction some_test = new ClickShoppingListItemAction(AnalyticsAction.SAVE);
        viewModel.resourceProvider.track(some_test, null, new EventOptions());
        viewModel.resultEvent.postValue(new Event<>(true));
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
      default:
        return ShoppingListRepository.recoverFromNetworkError((ShoppingListRepository) this.owner, (Throwable) arg);
    }
  }
}
