/*
 * Collects a new shopping list item's name and notes in an observable draft and saves the item
 * into the list whose id is held in listId. saveItem checks the inputs and marks the item as
 * saving. It then subscribes to the repository's shopping-list source, mapping the result together
 * with the new item and passing it to a consumer bound to this view model. The subscription is
 * registered in the inherited disposables.
 */
package co.torravel.mivemex.shoppinglist.ui.viewmodel;

import androidx.lifecycle.l0_2;

import callbacks.ViewModelConsumer;

import co.torravel.mivemex.base.BaseViewModel;

import dispatch.Dispatcher;
import dispatch.DispatcherImpl;

import es.l_2;
import es.y_2;

import event.Event;

import mappers.ViewModelMapper;

import navigation.Navigator;

import settings.ShoppingListSettings;
import settings.ShoppingListSettingsImpl;

import shoppinglistdata.ShoppingListRepository;
import shoppinglistdata.ShoppingListRepositoryImpl;

import shoppinglistmodel.ShoppingListItem;

import validation.TextValidator;

import vr.h_2;

public class NewShoppingListItemViewModel extends BaseViewModel {

  public final ShoppingListRepository repository;
  public final ShoppingListSettings settings;
  public final Dispatcher dispatcher;
  public final Navigator navigator;

  public final l0_2<Boolean> isLoading = new l0_2<>(true);
  public final l0_2<Boolean> isSaving = new l0_2<>(false);
  public final l0_2<Event<Boolean>> saveResult = new l0_2<>();
  public final ItemDraft draft = new ItemDraft();
  /**
   * Stays null until set from outside, and saveItem refuses to save while it is null.
   */
  public Long listId;

  public NewShoppingListItemViewModel(
    ShoppingListRepositoryImpl repository,
    ShoppingListSettingsImpl settings,
    DispatcherImpl dispatcher,
    Navigator navigator
  ) {
    this.repository = repository;
    this.settings = settings;
    this.dispatcher = dispatcher;
    this.navigator = navigator;
  }

  public final void saveItem() {
    // Saving requires both a list id and a name that TextValidator accepts; otherwise the method
    // returns before isSaving is touched.
    if (this.listId == null || !TextValidator.isValid(draft.name)) {
      isLoading.i(TextValidator.isValid(draft.name));
      return;
    }
    isSaving.i(true);
    // The item is built from the list id and the draft name only, so draft.notes is not part of
    // it.
    final var newItem = new ShoppingListItem(this.listId, draft.name);
    // The cast holds because the constructor accepts only ShoppingListRepositoryImpl, even though
    // the field is typed as the interface.
    y_2 shoppingListSource = ((ShoppingListRepositoryImpl) repository).getShoppingList();
    ViewModelMapper itemMapper = new ViewModelMapper(2, this, newItem);
    h_2 itemSource = new l_2<>(shoppingListSource, itemMapper);
    ViewModelConsumer onSaved = new ViewModelConsumer(this, 3);
    yr.a_2.m_2 onError = yr.a_2.e;
    // Successful results go to the ViewModelConsumer bound to this view model, and errors go to
    // yr.a_2.e.
    es.c_2 observer = new es.c_2<>(onSaved, onError);
    itemSource.b(observer);
    // Subscription starts on the line above, before the observer is added to disposables.
    disposables.c(observer);
  }

  public final class ItemDraft extends androidx.databinding.a_2 {
    public String name;
    public String notes;
  }
}
