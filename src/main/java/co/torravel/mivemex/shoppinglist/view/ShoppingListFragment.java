/*
 * Shows one shopping list and its items. onCreateView binds the layout and creates the state
 * holders. onViewCreated reads the navigation arguments, wires the adapter, its data observer and
 * the state observers, then either runs a one-time action or loads the list, whose result goes to
 * ShoppingListLoadedSubscriber. The options menu edits the list, deletes it or deletes its items,
 * each using the ShoppingList held in shoppingListLiveData. updateItems copies the loaded items,
 * sorted, into the adapter and refreshes the empty and has-items flags.
 */
package co.torravel.mivemex.shoppinglist.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import l.s.w_2;
import l.z.a.e0_2;

import app.shared.core.base.decoration.SpaceItemDecoration;
import app.shared.core.databinding.ShoppingListFragmentBinding;
import app.shared.core.shoppinglist.ShoppingList;
import app.shared.core.shoppinglist.ShoppingListItem;
import app.shared.core.shoppinglist.repository.ShoppingListItemRepository;
import app.shared.core.shoppinglist.repository.ShoppingListRepository;
import app.shared.core.shoppinglist.ui.BaseFragment;
import app.shared.core.shoppinglist.ui.EditShoppingListAction;
import app.shared.core.shoppinglist.ui.ItemsDeletedSubscriber;
import app.shared.core.shoppinglist.ui.LoadingStateObserver;
import app.shared.core.shoppinglist.ui.ShoppingListAdapter;
import app.shared.core.shoppinglist.ui.ShoppingListDataObserver;
import app.shared.core.shoppinglist.ui.ShoppingListDeletedSubscriber;
import app.shared.core.shoppinglist.ui.ShoppingListFragmentArgs;
import app.shared.core.shoppinglist.ui.ShoppingListLoadedSubscriber;
import app.shared.core.shoppinglist.ui.ShoppingListObserver;

import co.torravel.mivemex.R;

public class ShoppingListFragment extends BaseFragment implements ShoppingListAdapter.Listener {

  public ShoppingListFragmentBinding binding;

  public w_2<Boolean> loadingState;
  public w_2<Boolean> emptyState;
  public w_2<Boolean> hasItemsState;

  public static final int DEFAULT_ID = 0;

  public ShoppingListRepository repository;
  public ShoppingListItemRepository itemRepository;

  public w_2<ShoppingList> shoppingListLiveData;

  public ShoppingListAdapter adapter;
  public List<ShoppingListItem> items;

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    v().getMenuInflater().inflate(R.menu.menu_shopping_list_context, menu);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    int initMarker = ShoppingListFragmentBinding.INIT_MARKER;
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    binding = (ShoppingListFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.shopping_list_fragment, container, false, null);
    shoppingListLiveData = new w_2<>();
    // Loading starts true and both content flags start false; updateItems is what later sets
    // emptyState and hasItemsState.
    loadingState = new w_2<>(true);
    emptyState = new w_2<>(false);
    hasItemsState = new w_2<>(false);
    binding.setFragment(this);
    binding.setLifecycleOwner(O());
    return binding.k;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (shoppingListLiveData.d() == null) {
      // Until the list has loaded, its menu actions are consumed without doing anything.
      return itemId == R.id.edit_shopping_list || itemId == R.id.delete_shopping_list
          || itemId == R.id.delete_shopping_list_item;
    }
    // Each handled action returns true, and both delete actions turn loadingState on before their
    // request starts. Any other id returns false, so Android passes the item on to other handlers.
    if (itemId == R.id.edit_shopping_list) {
      long patientId = getPatientId();
      long shoppingListId = shoppingListLiveData.d().id;
      String name = shoppingListLiveData.d().name;
      EditShoppingListAction action = new EditShoppingListAction(patientId, shoppingListId, name, null);
      NavigationHelper.navigate(K, action);
    } else if (itemId == R.id.delete_shopping_list) {
      loadingState.j(true);
      repository.deleteShoppingList(getPatientId(), shoppingListLiveData.d().id)
          .q(f0.p.a_2.a())
          .i(f0.j.b.a_2.a())
          .n(new ShoppingListDeletedSubscriber(this));
    } else if (itemId == R.id.delete_shopping_list_item) {
      // deleteItem receives the id of the loaded list itself.
      deleteItem(shoppingListLiveData.d().id);
    } else {
      return false;
    }
    return true;
  }

  /**
   * Sends the delete request for the given list id after loadingState is already true, and passes
   * the request itself to ItemsDeletedSubscriber along with this fragment.
   */
  public final void deleteItem(long id) {
    f0.b request =
        repository.deleteShoppingListItems(getPatientId(), id).q(f0.p.a_2.a()).i(f0.j.b.a_2.a());
    loadingState.j(true);
    request.n(new ItemsDeletedSubscriber(this, request));
  }

  public final void updateItems() {
    // Items are sorted by their natural order, so ShoppingListItem must be Comparable or the sort
    // throws ClassCastException; the sorted copy replaces items.
    items = (List<ShoppingListItem>) shoppingListLiveData.d()
        .getItems()
        .stream()
        .sorted()
        .collect(Collectors.toList());
    // Replaces the adapter's sorted list contents in one batch.
    e0_2 sortedItems = adapter.sortedItems;
    // The array is created with sortedItems.i as its component type and exactly items.size()
    // slots, so toArray fills it without allocating another.
    Object[] itemArray = items.toArray((Object[]) Array.newInstance(sortedItems.i, items.size()));
    sortedItems.f();
    sortedItems.d(itemArray);
    // The two flags are always opposites: no items gives emptyState true and hasItemsState false,
    // and three items give the reverse.
    emptyState.j(items.isEmpty());
    hasItemsState.j(!items.isEmpty());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Bundle arguments = this.k_2;
    HashMap<String, Object> map = new HashMap<>();
    arguments.setClassLoader(ShoppingListFragmentArgs.class.getClassLoader());
    if (!arguments.containsKey("patient_id")) {
      throw new IllegalArgumentException("Required argument \"patient_id\" is missing and does not have an android:defaultValue");
    }
    map.put("patient_id", arguments.getLong("patient_id"));
    if (!arguments.containsKey("shopping_list_id")) {
      throw new IllegalArgumentException("Required argument \"shopping_list_id\" is missing and does not have an android:defaultValue");
    }
    map.put("shopping_list_id", arguments.getLong("shopping_list_id"));
    if (!arguments.containsKey("shopping_list_name")) {
      throw new IllegalArgumentException("Required argument \"shopping_list_name\" is missing and does not have an android:defaultValue");
    }
    String name = arguments.getString("shopping_list_name");
    if (name == null) {
      throw new IllegalArgumentException("Argument \"shopping_list_name\" is marked as non-null but was passed a null value.");
    }
    map.put("shopping_list_name", name);
    // When absent, shopping_list_action_id defaults to 0 and ignore_shopping_list_fetch to false.
    if (arguments.containsKey("shopping_list_action_id")) {
      map.put("shopping_list_action_id", arguments.getInt("shopping_list_action_id"));
    } else {
      map.put("shopping_list_action_id", 0);
    }
    if (arguments.containsKey("ignore_shopping_list_fetch")) {
      map.put("ignore_shopping_list_fetch", arguments.getBoolean("ignore_shopping_list_fetch"));
    } else {
      map.put("ignore_shopping_list_fetch", Boolean.FALSE);
    }

    long shoppingListId = (Long) map.get("shopping_list_id");
    String shoppingListName = (String) map.get("shopping_list_name");

    int actionId = (Integer) map.get("shopping_list_action_id");
    // The action id is removed from the same argument bundle after it is read. A view recreated
    // later then reads 0 and loads the list instead of repeating the action.
    this.k_2.remove("shopping_list_action_id");

    adapter = new ShoppingListAdapter(this);
    ShoppingListDataObserver adapterDataObserver = new ShoppingListDataObserver(this);
    adapter.f_3.registerObserver(adapterDataObserver);

    int itemSpace = H().getDimensionPixelSize(R.dimen.default_space);
    binding.itemsRecyclerView.addItemDecoration(new SpaceItemDecoration(itemSpace));
    binding.itemsRecyclerView.setAdapter(adapter);

    loadingState.e(O(), new LoadingStateObserver(this));
    shoppingListLiveData.e(O(), new ShoppingListObserver(this));

    if (v() != null) {
      v().setTitle(shoppingListName);
    }

    // Action 1 deletes this list's items and action 0 loads the list. Any other non-zero action
    // does neither, leaving loadingState at its initial true.
    if (actionId != 0) {
      if (actionId == 1) {
        deleteItem(shoppingListId);
      }
    } else {
      Boolean shouldIgnoreFetch = (Boolean) map.get("ignore_shopping_list_fetch");
      // The third argument is true unless ignore_shopping_list_fetch was set; a caller passing
      // ignore_shopping_list_fetch=true gets false here.
      repository.getShoppingList(getPatientId(), shoppingListId, !shouldIgnoreFetch)
          .q(f0.p.a_2.a())
          .i(f0.j.b.a_2.a())
          .n(new ShoppingListLoadedSubscriber(this));
    }
  }
}
